/*
 * Downloads remote resources into a disk cache keyed by string and reports the local file path
 * through a callback. load returns an existing cached file at once and otherwise starts a
 * download. refresh deletes any cached copy and downloads it again, at most once per
 * REFRESH_INTERVAL_MS per key. Both methods put the key into pendingKeys before downloading and
 * remove it on success or failure, so a request for a key already in flight is dropped. download
 * enqueues an asynchronous OkHttp call and streams the response body into the file diskCache gives
 * for the key.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class ResourceCache {
    private final AdStrategyCache diskCache;
    /**
     * Keys whose download is in progress; the set is synchronized because keys are removed from
     * OkHttp callback threads.
     */
    private final Set<String> pendingKeys;
    /**
     * Time in epoch milliseconds at which refresh last started for each key; only refresh reads or
     * writes it.
     */
    private final Map<String, Long> requestTimes;
    /**
     * Minimum gap between two refreshes of the same key, 300000 ms or five minutes.
     */
    public static final int REFRESH_INTERVAL_MS = 300000;

    public ResourceCache(AdStrategyCache diskCache) {
        this.diskCache = diskCache;
        this.pendingKeys = Collections.synchronizedSet(new HashSet<>());
        this.requestTimes = new HashMap<>();
    }

    public void load(final String key, String url, final ResultCallback2<String> callback) {
        File cachedFile = this.diskCache.getCachedFile(key);
        if (cachedFile != null) {
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onSuccess(cachedFile.getAbsolutePath());
            return;
        }
        // A duplicate load returns without calling its callback, so that caller never receives a
        // result for this request.
        if (this.pendingKeys.contains(key)) {
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.pendingKeys.add(key);
        // The wrapper removes the pending mark before forwarding either outcome, so the caller can
        // request the same key again from inside its own callback.
        download(key, url, new ResultCallback2<String>() {
            @Override
            public void onSuccess(String path) {
                handleSuccess(path);
            }

            public void handleSuccess(String result) {
                ResourceCache.this.pendingKeys.remove(key);
                ResultCallback2 resultCallback2 = callback;
                if (resultCallback2 != null) {
                    resultCallback2.onSuccess(result);
                }
            }

            @Override
            public void onFailure(String error) {
                ResourceCache.this.pendingKeys.remove(key);
                ResultCallback2 resultCallback2 = callback;
                if (resultCallback2 != null) {
                    resultCallback2.onFailure(error);
                }
            }
        });
    }

    public void refresh(final String key, String url) {
        if (this.pendingKeys.contains(key)) {
            return;
        }
        // Skip keys that were already requested within the refresh interval
        Long lastRequestTime = this.requestTimes.get(key);
        // A key never refreshed counts as last requested at 0, so it always passes; one refreshed
        // at time T and asked again at T+120000 gives 120000 < 300000 and is skipped.
        if (System.currentTimeMillis() - (lastRequestTime == null ? 0L : lastRequestTime.longValue()) < REFRESH_INTERVAL_MS) {
            return;
        }
        // The time is recorded before the download starts, so a failed refresh still blocks
        // another one for the full interval.
        this.requestTimes.put(key, Long.valueOf(System.currentTimeMillis()));
        this.pendingKeys.add(key);
        // Because the cached file is deleted first, a load made during the refresh finds no file
        // and a pending key, and returns with no result.
        File cachedFile = this.diskCache.getCachedFile(key);
        if (cachedFile != null) {
            this.diskCache.deleteCacheFile(cachedFile);
        }
        download(key, url, new ResultCallback2<String>() {
            @Override
            public void onSuccess(String path) {
                handleSuccess(path);
            }

            public void handleSuccess(String result) {
                // Refresh has no caller callback, so success and failure only clear the pending
                // mark.
                ResourceCache.this.pendingKeys.remove(key);
            }

            @Override
            public void onFailure(String error) {
                ResourceCache.this.pendingKeys.remove(key);
            }
        });
    }

    private void download(final String key, String url, final ResultCallback2<String> callback) {
        // enqueue runs these callbacks on OkHttp dispatcher threads, so the callers' callbacks are
        // not run on the thread that called load or refresh.
        JsonHttpRequester.getHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ResultCallback2 resultCallback2 = callback;
                if (resultCallback2 != null) {
                    resultCallback2.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String errMsg = null;
                boolean success = false;
                File file = ResourceCache.this.diskCache.getCacheFile(key);
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath());
                BufferedSink bufferedSink = null;
                // Any exception while opening or writing the file leaves success false and keeps
                // its message in errMsg for the failure report.
                try {
                    bufferedSink = Okio.buffer(Okio.sink(file));
                    bufferedSink.writeAll(response.body().source());
                    bufferedSink.close();
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    errMsg = e.getMessage();
                } finally {
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }
                }
                // On success the caller gets the absolute path of the written file; on failure it
                // gets the decoded prefix followed by errMsg.
                ResultCallback2 resultCallback2 = callback;
                if (resultCallback2 != null) {
                    if (success) {
                        resultCallback2.onSuccess(file.getAbsolutePath());
                    } else {
                        resultCallback2.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                    }
                }
            }
        });
    }

}
