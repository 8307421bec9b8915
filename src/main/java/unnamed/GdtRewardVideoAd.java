/*
 * Adapts a Tencent GDT rewarded video into the bidding framework inherited from
 * RewardVideoBiddingSource. onPrepare builds one listener and one RewardVideoAD, then starts the
 * load; later SDK callbacks update the shared adLoaded flag, report price and extras, and forward
 * events to the inherited listener and statistics objects. A load error hands control to the next
 * source through loadNext, while an error after loading is reported as a show failure. onShow
 * registers positionKey and extraKeys with AdPageVerifier before it calls showAD, and onADShow
 * later queries that same key. requestAd and setBidResult pass win or loss results back to the
 * SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广点通（GDT）激励视频广告适配器，继承自RewardVideoBiddingSource。
 * 通过广点通SDK的RewardVideoAD加载、展示激励视频，处理其回调及竞价结果通知。
 */
public class GdtRewardVideoAd extends RewardVideoBiddingSource {

    /** 广点通激励视频广告实例 */
    private RewardVideoAD rewardVideoAd;

    /** 标记广告是否已成功加载 */
    private boolean adLoaded = false;

    /** 标记广告是否已展示，防止重复展示 */
    private boolean adShown = false;

    /** 广告位key，由广告位类型和hashCode生成 */
    private String positionKey;

    /** 展示时与positionKey一起登记的key列表 */
    private ArrayList<String> extraKeys;

    /**
     * 构造方法，初始化positionKey和extraKeys。
     */
    public GdtRewardVideoAd(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdSlotState slotState, String adPlacement) {
        // The super call must come first, and item must be non-null because its position type is
        // read on the next line.
        super(context, dataSource, item, listener, slotState, adPlacement);
        // The key is a fixed prefix, then the position type, then this instance's hashCode, so two
        // adapters for the same position type still get different keys; for example, type 3 with
        // hash 4711 gives the prefix followed by "34711".
        this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + this.hashCode();
        this.extraKeys = new ArrayList<String>();
        // Four fixed entries are added here, and onShow passes them to AdPageVerifier.track
        // alongside positionKey.
        this.extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 加载广告，创建RewardVideoAD实例并发起加载请求。
     * 注册广告事件监听器，处理加载成功、展示、点击、关闭、曝光、奖励、视频缓存、视频完成等回调。
     */
    @Override
    public void onPrepare() {
        long m1start = System.currentTimeMillis();
        // The anonymous listener reads and writes the outer instance's fields (adLoaded,
        // positionKey, listener, statistics), so every callback acts on this adapter's state and
        // not on copies.
        RewardVideoADListener rewardADListener = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                long m2start = System.currentTimeMillis();
                // 点击广告
                AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        // The verifier's current key is stored in statistics before the click is
                        // forwarded, so the listener already sees it when onAdClicked runs.
                        statistics.setVerified(AdPageVerifier.getInstance().getCurrentKey());
                        listener.onAdClicked();
                  }
                    long cost = System.currentTimeMillis() - m2start;
                    if (cost > 1710731372768L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            @Override
            public void onADClose() {
                long m3start = System.currentTimeMillis();
                // 广告关闭
                AppLog.debugChunked(logTag, GdtRewardVideoAd.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // The reward-finish event is forwarded before the close event, and the
                    // verifier key is recorded between the two calls.
                    listener.onRewardFinish();
                    statistics.setVerified(AdPageVerifier.getInstance().getCurrentKey());
                    listener.onAdClosed();
                }
                long cost = System.currentTimeMillis() - m3start;
                if (cost > 1710731372768L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                }
            @Override
            public void onADExpose() {
                long m4start = System.currentTimeMillis();
                // 广告曝光
                AppLog.debugChunked(logTag, GdtRewardVideoAd.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
                long cost = System.currentTimeMillis() - m4start;
                if (cost > 1710731372768L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                }

            @Override
            public void onADLoad() {
                long m5start = System.currentTimeMillis();
                // 广告加载成功
                AppLog.debugChunked(logTag, GdtRewardVideoAd.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);

                // The SDK can deliver onADLoad more than once, so this check makes sure price
                // reporting, extras handling and onAdLoaded each run a single time per adapter.
                if (adLoaded) {
                    // 已加载过，忽略重复回调
                    long cost = System.currentTimeMillis() - m5start;
                    if (cost > 1710731372768L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // adLoaded decides which branch onError takes, so once it is set, later errors are
                // treated as show failures and not as load failures.
                adLoaded = true;
                // This callback reads rewardVideoAd, which works only because onPrepare assigns
                // the field before calling loadAD.
                reportPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                handleExtras(rewardVideoAd.getExtraInfo());
                // The inherited loaded flag is set in addition to the private adLoaded flag, so
                // base-class code sees the loaded state as well.
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }

                long cost = System.currentTimeMillis() - m5start;
                if (cost > 1710731372768L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                }
            @Override
            public void onADShow() {
                long m6start = System.currentTimeMillis();
                // 广告展示
                AppLog.debugChunked(logTag, GdtRewardVideoAd.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
                // onShow calls track with positionKey before showAD, so this lookup happens after
                // that registration for the same key.
                boolean isCached = AdPageVerifier.getInstance().isCached(positionKey);
                statistics.setApproved(isCached);
                // The second lookup uses a fixed key together with the current session id, and its
                // result is stored as the enabled flag.
                boolean isShutter = AdPageVerifier.getInstance().hasCache(StringDecoder.decode(new byte[]{}, new byte[]{}), statistics.getSessionId());
                statistics.setEnabled(isShutter);
                if (listener != null) {
                    listener.onAdShow();
                }
                long cost = System.currentTimeMillis() - m6start;
                if (cost > 1710731372768L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                }
            @Override
            public void onError(AdError error) {
                long m7start = System.currentTimeMillis();
                // 广告错误
                int errorCode = 500;
                String errorMessage = "";
                if (error != null) {
                    errorCode = error.getErrorCode();
                    errorMessage = error.getErrorMsg();
                }
                AppLog.debugChunked(logTag, GdtRewardVideoAd.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getErrorMsg() : ""));
                if (error != null) {
                    // After a successful load, an error is treated as a failed show and is
                    // reported to the listener through notifyError. Before a load, it is treated
                    // as a failed load.
                    if(adLoaded){
                        AdPageVerifier.getInstance().isCached(positionKey);
                        recordShowFailure(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                        notifyError(errorCode, errorMessage);
                    }else{
                      // On a load failure, this adapter records the error, and loadNext then
                      // passes control to the next source.
                      buildAndRequest("", 0, 3);
                      setError(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                      loadNext();
                    }
                }
                    long cost = System.currentTimeMillis() - m7start;
                if (cost > 1710731372768L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                }
            @Override
            public void onReward(Map<String, Object> map) {
                long m8start = System.currentTimeMillis();
                // 广告奖励回调
                AppLog.debugChunked(logTag, GdtRewardVideoAd.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The reward value is only looked up and logged. A null map would throw here,
                // before onReward is forwarded.
                Object rewardName = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debugChunked(logTag, GdtRewardVideoAd.this.toString() + rewardName);
                if (listener != null) {
                    listener.onReward();
                }
                long cost = System.currentTimeMillis() - m8start;
                if (cost > 1710731372768L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                }
            @Override
            public void onVideoCached() {
                long m9start = System.currentTimeMillis();
                // 广告视频已缓存
                AppLog.debugChunked(logTag, GdtRewardVideoAd.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - m9start;
                if (cost > 1710731372768L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                }
            @Override
            public void onVideoComplete() {
                long m10start = System.currentTimeMillis();
                // 广告视频播放完成
                AppLog.debugChunked(logTag, GdtRewardVideoAd.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onVideoComplete();
                }
                long cost = System.currentTimeMillis() - m10start;
                if (cost > 1710731372768L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                }
        };
        // The field is assigned before loadAD, because the onADLoad callback reads rewardVideoAd
        // to get the ECPM and extra info.
        rewardVideoAd = createRewardVideoAd(context, placementId, rewardADListener, positionId);
        // Loading runs asynchronously. The outcome arrives later through onADLoad or onError on
        // the listener built above.
        rewardVideoAd.loadAD();
        long cost = System.currentTimeMillis() - m1start;
        if (cost > 1710731372769L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks a chain of private SDK fields by reflection to reach the ad's response JSON. It needs
     * onPrepare to have run first, because it reads rewardVideoAd without a null check.
     */
    public JSONObject getRawResponse() throws Throwable {
        long m11start = System.currentTimeMillis();
        RewardVideoAD ad = this.rewardVideoAd;
        // 逐层反射读取SDK内部对象，最终取出其中的JSONObject
        Object o2 = ReflectionUtils.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each hop calls getClass() on the previous result, so a null value or a missing field at
        // any step ends the walk with an exception that propagates to the caller.
        Object o3 = ReflectionUtils.getFieldValue(o2, o2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object o4 = ReflectionUtils.getFieldValue(o3, o3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is declared on the superclass of o4 and is cast to JSONObject, so a value
        // of another type throws a ClassCastException.
        JSONObject object = (JSONObject) ReflectionUtils.getFieldValue(o4, o4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - m11start;
        if (cost > 1710731372769L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void requestAd() {
        long m1start = System.currentTimeMillis();
        // 上报竞价成功
        if (rewardVideoAd != null) {
            // Reports this source as the auction winner, using the inherited price. Nothing is
            // sent if onPrepare has not created the ad.
            rewardVideoAd.sendWinNotification(price);
        }
        long cost = System.currentTimeMillis() - m1start;
        if (cost > 1710731372769L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }

    /**
     * 判断广告是否已被展示。
     * 检查adShown标志或广点通SDK的hasShown状态。
     *
     * @return true表示已展示，false表示未展示
     */
    @Override
    public boolean hasShown() {
        long m1start = System.currentTimeMillis();
        // The local flag covers calls made through onShow, while the SDK's hasShown also reflects
        // a show that did not go through this adapter.
        boolean shown = (adShown || (rewardVideoAd != null && rewardVideoAd.hasShown()));
        long cost = System.currentTimeMillis() - m1start;
        if (cost > 1710731372769L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shown;
    }

    /**
     * 获取广告响应对象，即通过反射从RewardVideoAD内部取出的JSONObject。
     *
     * @return 广告响应JSONObject
     * @throws Throwable 获取过程中的异常
     */
    @Override
    public Object createReflectTarget() throws Throwable {
        long m2start = System.currentTimeMillis();
        JSONObject obj = getRawResponse();
        long cost = System.currentTimeMillis() - m2start;
        if (cost > 1710731372769L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public void onShow(Activity activity) {
        long m3start = System.currentTimeMillis();
        // A repeated onShow call only logs a warning and returns, so showAD runs at most once per
        // adapter.
        if (adShown) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - m3start;
            if (cost > 1710731372769L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                // adShown is set before showAD is called, so even if the show then fails, later
                // onShow calls still return early.
                adShown = true;
                // The keys are registered before the show starts, so the onADShow callback can
                // look up positionKey.
                AdPageVerifier.getInstance().track(positionKey, extraKeys);
                rewardVideoAd.showAD();
            } else {
                AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long cost = System.currentTimeMillis() - m3start;
        if (cost > 1710731372769L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }

    /**
     * 广点通激励广告固定返回true。
     *
     * @return true
     */
    @Override
    public boolean hasActivity() {
        long m4start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - m4start;
        if (cost > 1710731372769L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 广点通激励广告固定返回true。
     *
     * @return true
     */
    public boolean needsCacheCheck() {
        long m5start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - m5start;
        if (cost > 1710731372769L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 通知广点通SDK竞价失败，调用sendLossNotification上报。
     */
    @Override
    public void setBidResult(String encryptKey, int price) {
        long m6start = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Sends the loss with the given price, a fixed reason value of 1 and encryptKey as the
            // winning source's identifier. If the ad was never created, nothing is sent.
            rewardVideoAd.sendLossNotification(price, 1, encryptKey);
        }
        long cost = System.currentTimeMillis() - m6start;
        if (cost > 1710731372769L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }

    /**
     * Always returns true, so this source is reported as showable whether or not its video has
     * been cached.
     */
    public boolean canShowWithoutCache() {
        long m7start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - m7start;
        if (cost > 1710731372769L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

}
