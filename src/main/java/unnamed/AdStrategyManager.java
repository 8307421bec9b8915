/*
 * Keeps one shared manager that loads ad strategy data and reports when it is ready.
 * fetchStrategies sends a request through AdStrategyLoader. On success the state becomes LOADED,
 * the caller gets the converted result, and queued callbacks receive true. On failure the state
 * becomes FAILED only if it was still IDLE, and queued callbacks receive false. whenReady queues a
 * callback while IDLE or answers at once. The other loaders build a BookIndex from a protobuf file
 * or from JSON, add appendices that AdStrategyCache resolves asynchronously, and pass it to the
 * caller; key/value requests go through a ResourceCache that wraps the same cache.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager {

    public static final boolean DEBUG = false;

    /**
     * IDLE holds until the first fetch completes. LOADED is set by every success. FAILED is
     * entered only from IDLE, so an error after a success leaves the state LOADED.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final AdStrategyLoader requestClient;
    /**
     * Guarded by synchronizing on the list itself. whenReady appends while IDLE;
     * flushPendingCallbacks drains it, and removePendingCallback deletes from it.
     */
    private final List<BooleanCallback<Boolean>> pendingCallbacks;
    /**
     * The process-wide cache instance; strategyService wraps this same object, so both paths share
     * cached data.
     */
    private final AdStrategyCache strategyRepository;
    private final ResourceCache strategyService;
    /**
     * Written by onStrategyLoaded and onStrategyError, and read by whenReady and isReady.
     */
    private int state;

    /**
     * Registers this manager as the cache's listener, so the cache holds a reference to it. The
     * cache must be obtained before the ResourceCache that wraps it is built.
     */
    public AdStrategyManager() {
        this.requestClient = new AdStrategyLoader(MainSdkFacade.getApplicationContext());
        this.pendingCallbacks = new ArrayList<>();
        this.state = STATE_IDLE;
        this.strategyRepository = AdStrategyCache.getInstance();
        this.strategyRepository.setListener(this);
        this.strategyService = new ResourceCache(this.strategyRepository);
    }

    /**
     * Converts the protobuf response into a BookIndex and saves each chapter in the cache. It then
     * asks the cache to resolve the book's appendices. In the callback, the resolved entries are
     * appended after the chapters, and the combined list replaces the appendices. For example, 2
     * chapters and 3 resolved entries give an appendix list of 5, with the chapters at indexes 0
     * and 1. If callback is null, the built book is dropped.
     */
    private void applyStrategyFile(Response.Listener<BookIndex> callback, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long startTime = System.currentTimeMillis();

        BookIndex book = StrategyConverter.parseResponse(response);
        // A raw list, because it holds Chapter objects and whatever resolveStrategies returns in
        // the same list.
        ArrayList strategies = new ArrayList();
        ArrayList<BookIndex.Chapter> sections = book.getChapters();

        strategies.addAll(sections);

        for (BookIndex.Chapter chapter : sections) {
            this.strategyRepository.saveStrategy(chapter);
        }

        this.strategyRepository.resolveStrategies(book.getAppendices(), finalStrategies -> {
            long innerStartTime = System.currentTimeMillis();

            strategies.addAll(finalStrategies);
            book.setAppendices(strategies);

            if (callback != null) {
                callback.onResponse(book);
            }

            long loopTimeGap = System.currentTimeMillis() - innerStartTime;
            if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });

        long loopTimeGap = System.currentTimeMillis() - startTime;
        if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Works under the list's lock: it posts each callback to the main thread with the result, then
     * empties the list. The posted calls run later, outside the lock and after the clear. Each
     * lambda captures its own callback reference, so clearing the list does not drop them.
     */
    private void flushPendingCallbacks(boolean result) {
        long startTime = System.currentTimeMillis();
        try {
            synchronized (this.pendingCallbacks) {
                if (this.pendingCallbacks.size() > 0) {
                    AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                for (BooleanCallback callback : pendingCallbacks) {
                    ThreadHelper.postToMain(() -> {
                        long innerStartTime = System.currentTimeMillis();
                        callback.accept(result);
                        long loopTimeGap = System.currentTimeMillis() - innerStartTime;
                        if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    });
                }

                // Emptying the list makes each queued callback fire once; a later whenReady call
                // is not queued unless the state is IDLE again.
                this.pendingCallbacks.clear();
            }
        } finally {
            long loopTimeGap = System.currentTimeMillis() - startTime;
            if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a BookIndex from JSON. The appendix list is attached to the book before it is filled,
     * so the entries added in the callback appear in the book without setting it again. Unlike
     * applyStrategyFile, the parsed chapters are not saved to the cache.
     */
    private void parseStrategyJson(Response.Listener<BookIndex> callback, JSONObject jsonResponse) {
        long startTime = System.currentTimeMillis();

        BookIndex book = new BookIndex();
        ArrayList strategies = new ArrayList();
        book.setAppendices(strategies);
        // The response must contain this array: optJSONArray returns null when the key is absent,
        // and toString is then called on that null. fastjson maps each element to a Chapter.
        strategies.addAll(JSON.parseArray(jsonResponse.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), BookIndex.Chapter.class));

        JSONArray appendices = jsonResponse.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.strategyRepository.resolveFromJson(appendices, finalStrategies -> {
            long innerStartTime = System.currentTimeMillis();

            strategies.addAll(finalStrategies);

            if (callback != null) {
                callback.onResponse(book);
            }

            long loopTimeGap = System.currentTimeMillis() - innerStartTime;
            if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });

        long loopTimeGap = System.currentTimeMillis() - startTime;
        if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A static accessor; the anonymous callback in loadStrategy uses it to reach the private cache
     * field.
     */
    public static AdStrategyCache getStrategyRepository(AdStrategyManager manager) {
        long startTime = System.currentTimeMillis();

        AdStrategyCache repository = manager.strategyRepository;

        long loopTimeGap = System.currentTimeMillis() - startTime;
        if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return repository;
    }

    /**
     * The state is set to LOADED before the caller's callback and the flush run. A whenReady call
     * made from inside that callback therefore gets true at once and is not queued.
     */
    private void onStrategyLoaded(ResultCallback2 callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();

        this.state = STATE_LOADED;
        callback.onSuccess(AdAutoStrategyConverter.convertResponse(response));
        this.flushPendingCallbacks(true);

        long loopTimeGap = System.currentTimeMillis() - startTime;
        if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The instance is created when InstanceHolder is first loaded; the JVM runs that class
     * initialization once, even when several threads call this at the same time.
     */
    public static AdStrategyManager getInstance() {
        long startTime = System.currentTimeMillis();

        AdStrategyManager instance = AdStrategyManager.InstanceHolder.get();

        long loopTimeGap = System.currentTimeMillis() - startTime;
        if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return instance;
    }

    /**
     * Passes the error's message to the caller, then releases queued callbacks with false. If the
     * state was already LOADED, it stays LOADED, and isReady keeps returning true.
     */
    private void onStrategyError(ResultCallback2 callback, VolleyError error) {
        long startTime = System.currentTimeMillis();

        callback.onFailure(error.getMessage());
        if (this.state == STATE_IDLE) {
            this.state = STATE_FAILED;
        }

        this.flushPendingCallbacks(false);

        long loopTimeGap = System.currentTimeMillis() - startTime;
        if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Loads the key/value pair through the ResourceCache. On success, handleStrategy passes the
     * original key and value to the cache's handleDownloadedStrategy, not the returned string. A
     * failure changes no state.
     */
    public void loadStrategy(String key, String value) {
        long startTime = System.currentTimeMillis();

        this.strategyService.load(key, value, new ResultCallback2<String>() {
            public void handleStrategy(final String data) {
                long start = System.currentTimeMillis();

                // Goes through the static accessor, because this code runs inside the anonymous
                // callback.
                AdStrategyCache repository = AdStrategyManager.getStrategyRepository(AdStrategyManager.this);
                repository.handleDownloadedStrategy(key, value);

                long loopTimeGap = System.currentTimeMillis() - start;
                if (loopTimeGap > 1710731372323L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFailure(String error) {
                long start = System.currentTimeMillis();

                long loopTimeGap = System.currentTimeMillis() - start;
                if (loopTimeGap > 1710731372323L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(String result) {
                long start = System.currentTimeMillis();

                // Success takes the same path as a direct handleStrategy call.
                this.handleStrategy(result);

                long loopTimeGap = System.currentTimeMillis() - start;
                if (loopTimeGap > 1710731372323L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long loopTimeGap = System.currentTimeMillis() - startTime;
        if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * IDLE queues the callback; it is later run on the main thread. LOADED calls accept(true)
     * right away on the calling thread, and FAILED calls accept(false) in the same way. For
     * example, after one failed fetch the state is 2, so 2 == 1 gives false.
     */
    public void whenReady(BooleanCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();

        int currentState = this.state;
        if (currentState == STATE_IDLE) {
            // strategy not loaded yet: keep the callback until the request finishes
            try {
                synchronized (this.pendingCallbacks) {
                    AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.pendingCallbacks.add(callback);
                }
            } finally {
                long loopTimeGap = System.currentTimeMillis() - startTime;
                if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        callback.accept(currentState == STATE_LOADED);

        long loopTimeGap = System.currentTimeMillis() - startTime;
        if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each call sends a new request. Each completion invokes the given callback and flushes
     * whatever is queued at that moment.
     */
    public void fetchStrategies(ResultCallback2<BookIndex> callback) {
        long startTime = System.currentTimeMillis();

        requestClient.requestStrategy(response -> onStrategyLoaded(callback, response), e -> onStrategyError(callback, e));

        long loopTimeGap = System.currentTimeMillis() - startTime;
        if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Errors go straight to errorListener. They change neither the state nor the queued callbacks.
     */
    public void loadCachedStrategies(Response.Listener<BookIndex> callback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        requestClient.requestStrategyJson(jsonResponse -> parseStrategyJson(callback, jsonResponse), errorListener);

        long loopTimeGap = System.currentTimeMillis() - startTime;
        if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Like loadCachedStrategies, but the response is a protobuf file handled by applyStrategyFile;
     * errors also go straight to errorListener.
     */
    public void loadStrategyFile(Response.Listener<BookIndex> callback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        this.requestClient.requestStrategyFile(response -> this.applyStrategyFile(callback, response), errorListener);

        long loopTimeGap = System.currentTimeMillis() - startTime;
        if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Hands the pair to the ResourceCache's refresh and registers no callback.
     */
    public void putStrategyValue(String key, String value) {
        long startTime = System.currentTimeMillis();

        this.strategyService.refresh(key, value);

        long loopTimeGap = System.currentTimeMillis() - startTime;
        if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true for both LOADED and FAILED, so it means a fetch has finished, not that it
     * succeeded. whenReady gives the outcome.
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();

        boolean ready = this.state != STATE_IDLE;

        long loopTimeGap = System.currentTimeMillis() - startTime;
        if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return ready;
    }

    /**
     * Removes by equals, so a callback that was already flushed or never queued has no effect.
     * Callers use this to cancel a wait before the result arrives.
     */
    public void removePendingCallback(BooleanCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();

        try {
            synchronized (this.pendingCallbacks) {
                this.pendingCallbacks.remove(callback);
            }
        } finally {
            long loopTimeGap = System.currentTimeMillis() - startTime;
            if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike loadStrategy, the caller's callback is passed straight through, so the result is not
     * handed to the cache.
     */
    public void requestRawStrategy(String key, String value, ResultCallback2<String> callback) {
        long startTime = System.currentTimeMillis();

        this.strategyService.load(key, value, callback);

        long loopTimeGap = System.currentTimeMillis() - startTime;
        if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The holder-class idiom: INSTANCE is built when this class first loads, not when the outer
     * class loads.
     */
    public static final class InstanceHolder {
        private static final AdStrategyManager INSTANCE = new AdStrategyManager();

        private InstanceHolder() {
        }

        public static AdStrategyManager get() {
            long startTime = System.currentTimeMillis();

            AdStrategyManager instance = INSTANCE;
            long loopTimeGap = System.currentTimeMillis() - startTime;
            if (loopTimeGap > 1710731372324L) System.out.println(loopTimeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return instance;
        }
    }
}
