/*
 * Main-thread step for FlagResultCallback. run forwards the visibility flag captured at
 * construction, the callback's AdInfoDetail and the manager held by its ResponseHandler to
 * AppConfigManager.deliverConfig. FlagResultCallback.onResult stores the flag in info.enabled
 * before posting this runnable.
 */
package unnamed;

public class FlagUpdateRunnable implements Runnable {
    /** 是否更新标志 */
    public final boolean enabled;
    /** FlagResultCallback对象 */
    public final FlagResultCallback outer;

    /**
     * 构造函数 - 初始化FlagResultCallback和标志
     * @param callback FlagResultCallback对象
     * @param enabled 是否更新标志
     */
    public FlagUpdateRunnable(FlagResultCallback callback, boolean enabled) {
        super();
        this.outer = callback;
        this.enabled = enabled;
    }

    /**
     * 运行线程 - 应用配置
     */
    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        FlagResultCallback callback = this.outer;

        // The manager is reached through callback.handler, so it is the same AppConfigManager that
        // the ResponseHandler was constructed with.
        AppConfigManager.deliverConfig(callback.handler.manager, callback.info, enabled);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710731372599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
