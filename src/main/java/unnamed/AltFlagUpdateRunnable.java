/*
 * Moves one boolean result from AltFlagResultCallback onto the main thread. There, run passes the
 * callback's manager and config, together with that flag, to AppConfigManager.deliverRecord.
 * AltFlagResultCallback.onResult stores the flag in config.enabledOverride before posting this
 * runnable through ThreadHelper.postToMain.
 */
package unnamed;

public class AltFlagUpdateRunnable implements Runnable {
    /** 是否更新标志 */
    public final boolean enabled;
    /** AltFlagResultCallback对象 */
    public final AltFlagResultCallback outer;

    /**
     * 构造函数 - 初始化AltFlagResultCallback和标志
     * @param callback AltFlagResultCallback对象
     * @param enabled 是否更新标志
     */
    public AltFlagUpdateRunnable(AltFlagResultCallback callback, boolean enabled) {
        super();
        this.outer = callback;
        this.enabled = enabled;
    }

    /**
     * 运行线程 - 完成配置获取
     */
    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        AltFlagResultCallback callback = this.outer;

        // Manager and config are read through the outer callback when run executes, so delivery
        // uses the objects that callback was built with.
        AppConfigManager.deliverRecord(callback.manager, callback.config, enabled);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710731372599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
