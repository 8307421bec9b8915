package unnamed;

/**
 * 标志结果回调 - Flag result callback
 */
public class FlagResultCallback implements AdStyle.BoolListener {
    /** 配置对象 */
    public final AdInfoDetail info;
    /** ResponseHandler对象 */
    public final ResponseHandler handler;

    /**
     * 构造函数 - 初始化ResponseHandler和配置
     * @param handler ResponseHandler对象
     * @param charSeq 配置对象
     */
    public FlagResultCallback(ResponseHandler handler, AdInfoDetail charSeq) {
        this.handler = handler;
        this.info = charSeq;
    }

    /**
     * 处理结果 - 处理标志结果
     * @param enabled 是否有效
     */
    @Override
    public void onResult(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.info.enabled = enabled;
        ThreadHelper.postToMain(new FlagUpdateRunnable(this, enabled));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710731372599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
