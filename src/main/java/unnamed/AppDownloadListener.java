/*
 * Receives the ad SDK's app-download lifecycle callbacks and acts only on installation.
 * onInstalled writes one error-level log entry holding the file name and the app name. The active,
 * failed, finished, paused and idle callbacks ignore their arguments and only time their own empty
 * bodies. The class has no fields, so one instance can serve any number of downloads.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadListener implements TTAppDownloadListener {
    @Override
    public void onInstalled(String fileName, String appName) {
        
        long currentTimeMillis = System.currentTimeMillis();
        // The message is fileName, a decoded separator and appName joined together. Null arguments
        // appear as the text "null" rather than failing, because string concatenation converts
        // them.
        AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372831L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The progress, failure, completion and pause callbacks all discard totalBytes, currBytes,
     * fileName and appName, so this listener neither logs nor forwards any download progress.
     */
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        
        long currentTimeMillis = System.currentTimeMillis();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372831L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        
        long currentTimeMillis = System.currentTimeMillis();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372831L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        
        long currentTimeMillis = System.currentTimeMillis();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372831L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        
        long currentTimeMillis = System.currentTimeMillis();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372831L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onIdle() {
        
        long currentTimeMillis = System.currentTimeMillis();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372831L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
