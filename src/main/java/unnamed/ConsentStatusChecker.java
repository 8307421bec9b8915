/*
 * Caches a boolean status fetched from a remote API for the current UTC day and hands it to a
 * callback. checkStatus answers from the cache only when a value is loaded, non-null and stamped
 * on the same UTC day. Otherwise it posts through a new ApiRequest2, and handleResponse parses the
 * JSON, fills the three cache fields and passes the value on. A failed request reports false and
 * leaves the cache untouched. reset clears the cache fields so the next check goes to the network,
 * then calls AppReporter.reportMinimal.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ConsentStatusChecker {

    /**
     * Set true only by a handled response and back to false by reset; together with cachedResult
     * and lastCheckTime it decides whether checkStatus may skip the network.
     */
    private boolean loaded = false;
    /**
     * Wall-clock millis of the last handled response; 0 means none, and the cache check requires a
     * value above 0.
     */
    private long lastCheckTime = 0;
    /**
     * Boxed so that null can mean no cached value; reset returns it to null.
     */
    private Boolean cachedResult;

    /**
     * The flag defaults to false when the key is absent or cannot be read as a boolean, so a
     * malformed body still caches and delivers false rather than failing.
     */
    private void handleResponse(ResultCallback3<Boolean> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        
        boolean status = false;
        if (response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            status = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        // 更新缓存
        loaded = true;
        // The cache is filled before the callback runs, so a checkStatus call made from inside
        // onSuccess already sees the fresh value.
        lastCheckTime = System.currentTimeMillis();
        cachedResult = status;
        if (callback != null) {
            callback.onSuccess(status);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed time with a suffix only above this fixed threshold; the same guard
        // closes the methods throughout these files.
        if (elapsed > 1710731373052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isSameDay(long timestamp) {
        long startTime = System.currentTimeMillis();
      
        long now = System.currentTimeMillis();
        // 简单检查是否在同一天（UTC时区）
        long dayStart = now - (now % 86400000); // 一天的毫秒数
        long timestampDayStart = timestamp - (timestamp % 86400000);
        boolean sameDay = dayStart == timestampDayStart;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sameDay;
    }

    /**
     * Every path ends in callback.onSuccess, including request failure, which reports false, so no
     * error ever reaches the caller. With a null callback the cached path is skipped, so a request
     * is still sent and its response refreshes the cache.
     */
    public void checkStatus(ResultCallback3<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        
        // 检查缓存，如果同一天已加载，直接返回缓存结果
        if (loaded && cachedResult != null && lastCheckTime > 0 && isSameDay(lastCheckTime) && callback != null) {
            callback.onSuccess(cachedResult);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731373052L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 缓存无效或跨天，重新请求
        ApiRequest2 api = new ApiRequest2(MainSdkFacade.getApplicationContext());
        api.post(
                object -> {
                    handleResponse(callback, object);
                }, error -> {
                    long errorStart = System.currentTimeMillis();
                  
                    // 失败时返回false
                    if (callback != null) {
                        callback.onSuccess(false);
                    }
                    long errorElapsed = System.currentTimeMillis() - errorStart;
                    if (errorElapsed > 1710731373052L) {
                        System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long totalElapsed = System.currentTimeMillis() - startTime;
        if (totalElapsed > 1710731373052L) {
            System.out.println(totalElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The context is used only for the reportMinimal call; clearing the fields alone is what
     * forces the next checkStatus to request again.
     */
    public void reset(Context context) {
        long startTime = System.currentTimeMillis();
      
        loaded = false;
        lastCheckTime = 0;
        cachedResult = null;
        AppReporter.reportMinimal(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
