/*
 * Sends each TestInfo request through SignedRequestClient at most until one success, keyed by
 * owner plus testName. A persistent MMKV flag marks keys that have already succeeded, and the
 * in-memory pendingKeys list marks keys whose request is still in flight. request checks both,
 * marks the key pending, then delegates; handleSuccess writes the flag and clears the pending
 * mark, while handleError and the exception path only clear it, so a later call sends again. The
 * single instance comes from double-checked locking in getInstance.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class RequestCache {
    /**
     * MMKV instance id used for every flag read and write in this class.
     */
    private static final String cacheId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile keeps the double-checked locking in getInstance from publishing a partly
     * constructed object to another thread.
     */
    private static volatile RequestCache instance;

    /**
     * A copy-on-write list lets caller threads and the response callbacks add and remove keys
     * without extra locking.
     */
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();

    private RequestCache() { }

    private void handleSuccess(String key, TestInfo logPost, JSONObject testSuccessLog) {
        MMKV mmkv = MMKVManager.getInstance().getMmkv(cacheId);
        if (mmkv != null) {
            // A stored true makes later request calls with this key return early; if getMmkv
            // returns null, no flag is kept and the key can be sent again.
            mmkv.encode(key, true);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + logPost.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        pendingKeys.remove(key);
    }

    public static RequestCache getInstance() {
        if (instance == null) {
            synchronized (RequestCache.class) {
                if (instance == null) {
                    instance = new RequestCache();
                }
            }
        }
        return instance;
    }

    /**
     * No flag is written here, so the next request with the same key is sent again.
     */
    private void handleError(TestInfo logPost, String key, VolleyError volleyError) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + logPost.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage();
        pendingKeys.remove(key);
    }

    public void request(TestInfo logPost) {
        // Plain concatenation: owner "ab" with testName "c" and owner "a" with testName "bc" both
        // give key "abc" and share one flag.
        final String key = logPost.owner + logPost.testName;
        try {
            MMKV mmkv = MMKVManager.getInstance().getMmkv(cacheId);
            // MMKV's decodeBool returns false for a key never written, so a new key falls through
            // to the send.
            if (mmkv != null && mmkv.decodeBool(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + logPost.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // A key still waiting for its response is not sent a second time.
            if (pendingKeys.contains(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + logPost.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // Marked before sending, so a second call made while the response is outstanding stops
            // at the pending check.
            pendingKeys.add(key);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + logPost.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            // The callbacks capture key so they can clear the same pending entry this call added.
            SignedRequestClient.getInstance().executeSignedRequest(
                    logPost,
                    testSuccessLog -> handleSuccess(key, logPost, testSuccessLog),
                    volleyError -> handleError(logPost, key, volleyError));
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + logPost.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            // Also reached if the failure happened before the add; removing an absent key just
            // leaves the list unchanged.
            pendingKeys.remove(key);
        }
    }
}
