package unnamed;
import android.content.Context;
import android.os.SystemClock;

/**
 * 广告加载编排器。
 */
public class AdLoadController3 {

    @Deprecated
    public static final String DEPRECATED_CONSTANT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    // ---- 状态位掩码 ----
    private static final int FLAG_1 = 1;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_16 = 16;
    private static final int FLAG_4 = 4;
    private static final int FLAG_128 = 128;
    private static final int BUFFER_LIMIT = 256;
    private static final int CHUNK_SIZE = 64;
    private static final int BATCH_SIZE = 32;

    private String vAdPositionId;
    private AdChain adChain;
    public String adUnitId;
    private long intervalMillis;
    private String adPositionTypeName;
    private Context context;

    public static class LoadCallback implements PositionConfigCallback {

        private final String adPosId;          // 广告位 key, 用于定位缓存槽位

        private final AdLoadController3 owner;  // 所属编排器

        LoadCallback(AdLoadController3 owner, String adPosId) {
            this.owner = owner;
            this.adPosId = adPosId;
        }

        /**
         * 加载结果回调: 透传给上层回调, 记录日志并上报事件。
         * resultCode=-2 时输出详细的错误日志。
         */
        @Override
        public void onLog(int resultCode, String message) {
            long beginMillis = System.currentTimeMillis(); // 计时开始, 用于检测长回调

            AdLoadController3 ctrl = this.owner;

            // owner 为空或处于忙碌状态 → 跳过后续所有逻辑, 仅记录耗时
            if (ctrl == null || ctrl.isBusy()) {
                long endMillis = System.currentTimeMillis();
                if (endMillis - beginMillis > 1710731372552L) {
                    System.out.println(endMillis - beginMillis + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 透传上层回调
            if (AdLoadController3.getCallback(this.owner) != null) {
                AdLoadController3.getCallback(this.owner).onLog(resultCode, message);
            }

            // 广告位缓存槽中记录的加载开始时间
            long loadStart = this.owner.getOrCreateSlot(this.adPosId).getLoadStart();

            if (resultCode == -2) {
                AppLog.error(null, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + AdLoadController3.getPositionKey(this.owner) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                        + resultCode + " " + message + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                AppLog.error(null, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
                AppLog.error(null, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));

            } else {
                AppLog.error(null, AdLoadController3.getPositionKey(this.owner) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + resultCode + " " + message);
            }

            // 加载耗时
            long loadElapsed = SystemClock.uptimeMillis() - loadStart;
            AppLog.info(null, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + AdLoadController3.getPositionKey(this.owner)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadElapsed);


            // 上报加载详情
            RequestConfig reportConfig = new RequestConfig();
            reportConfig.setPosition(this.owner.hashCode());
            reportConfig.setTag(this.adPosId);
            reportConfig.setLabel(AdLoadController3.getPositionKey(this.owner));
            reportConfig.setElapsedTime(loadStart);
            if (this.owner.isClosed()) {
                reportConfig.setLoadTime(AdLoadController3.getCreateTime(this.owner));
            } else {
                reportConfig.setLoadTime(SystemClock.uptimeMillis());
            }
            // 按当前状态选择描述
            if (this.owner.checkTimeoutExpired()) {
                reportConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.isClosed()) {
                reportConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.isBitSet1024()) {
                reportConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.isBitSet256()) {
                reportConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.isInvalidated()) {
                reportConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.owner.isPaused()) {
                reportConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                reportConfig.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            reportConfig.setDisplayCap(resultCode);                                                     // 错误码
            reportConfig.setSource2(message);                                                 // 错误描述
            reportConfig.setStateBits(this.owner.getStateBits());
            if (AdLoadController3.getConfig(this.owner) != null) {
                reportConfig.setPayload(AdLoadController3.getConfig(this.owner).getExtras());
            }
            EventReporter6.uploadDetail(reportConfig);

            // 上报统计事件
            EventTracker2.getInstance(AdLoadController3.getContext(this.owner)).reportAdLoad(
                    3,
                    AdLoadController3.getPositionKey(this.owner),
                    "",
                    "",
                    message);                                                // 错误描述

            ThreadHelper.postToMain(() -> owner.onFail(message));

            // 长回调检测
            long date = System.currentTimeMillis();
            if (date - beginMillis > 1710731372552L) {
                System.out.println(date - beginMillis + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

}
