/*
 * Abstract bidding ad loader that turns auction outcomes into prices kept in hundredths.
 * initParams stores the ids and ecpm, applies the price, resets load state, records a start time
 * and starts the load. startLoading runs prepareLoad and then the onPrepare hook. When the auction
 * ends, onWon or onLost (bidding ads only) swaps two status flags and computes a price from the
 * other loader's ecpm and a config factor. It then calls the matching subclass hook, onReport or
 * onRecordPrice, and reports through EventReporter6 when extraTag or adSourceId is non-empty.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 带竞价价格计算的广告加载器
 */
public abstract class ChainedAdLoader extends AdLoader {

    public ChainedAdLoader(Context context, DataSource2 parentLoader, PositionConfigBean.PositionConfigItem configItem, AdListener2 callback, AdSlotState state, String adapterClassName) {
        super(context, parentLoader, configItem, callback, state, adapterClassName);
    }

    public String positionId;

    /**
     * Boxed, so initParams can store null here; it is passed unchanged to applyPrice.
     */
    public Double ecpm;

    /**
     * Filled from the adRequestId argument of initParams; a non-empty value makes onLost report
     * its computed price.
     */
    public String adSourceId;

    /**
     * A non-empty value makes onWon report ecpmValue through EventReporter6.
     */
    public String extraTag;

    @Deprecated
    public boolean bidWon;

    /**
     * Loss price in hundredths, written by onLost from computePrice before onRecordPrice runs.
     */
    public int price;

    /**
     * Loader handed to onLost; computePrice reads its ecpm, or this loader's own ecpm when it is
     * null.
     */
    public AdLoader previousLoader;

    /**
     * Win value in hundredths, written by onWon from computeEcpm before onReport runs.
     */
    public int ecpmValue;

    /**
     * Loader handed to onWon; only its ecpm is read afterwards, for logging.
     */
    public AdLoader winnerLoader;

    public AdLoader linkedLoader;

    @Override
    public void startLoading() {
        long startTime = System.currentTimeMillis();

        AppLog.debugChunked(logTag, StringDecoder.getString(new byte[]{}, new byte[]{})
                + getSource().getSourceName()
                + StringDecoder.getString(new byte[]{}, new byte[]{})
                + adName + StringDecoder.getString(new byte[]{}, new byte[]{}));

        // Base preparation runs first, then the subclass hook.
        prepareLoad();

        onPrepare();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372465L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
    }

    /**
     * 计算当前广告竞价商的价格数
     */
    public int computePrice() {
        // Result is min(own ecpm minus 1 to 5 hundredths, competitor ecpm plus scale) times 100,
        // truncated by intValue and floored at 0; e.g. own 10.00, competitor 9.00, scale 0.5, step
        // 3 gives min(9.97, 9.5) = 9.5, so 950.
        long startTime = System.currentTimeMillis();

        BigDecimal priceScale = AdConfigManager.getInstance().getPriceScale();

        //随机 1~5 分的降价
        double incrementStep = Math.floor(Math.random() * 5.0 + 1.0);

        // incrementStep is floor of a value in [1, 6), so 1 to 5; with no competitor and a
        // non-negative scale the result is own ecpm minus that step.
        double previousPrice = (previousLoader != null ?
                previousLoader.getEcpm() :
                this.getEcpm());

        //动态增幅
        int price = Math.max(0, BigDecimal.valueOf(
                        Math.min(
                                this.getEcpm() - incrementStep * 0.01,
                                previousPrice + priceScale.doubleValue()
                        )
                )
                .multiply(BigDecimal.valueOf(100))
                .intValue());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372465L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
        return price;
    }

    @Override
    public void onWon(AdLoader previousLoader) {
        long startTime = System.currentTimeMillis();

        // Base handling always runs; everything below applies only when isBiddingAd is true.
        super.onWon(previousLoader);
        if (isBiddingAd()) {
            bidWon = false;
            // onLost sets the same two flags the other way round, so the last outcome decides
            // which one is on.
            setStatusFlag(8);
            setOppositeStatusFlag(4);
            //当前最高竞价
            this.winnerLoader = previousLoader;
            // The winner's ecpm plus the configured ratio, in hundredths.
            this.ecpmValue = computeEcpm(previousLoader.getEcpm());

            AppLog.debugChunked(logTag, StringDecoder.getString(new byte[]{}, new byte[]{})
                    + winnerLoader.getEcpm()
                    + StringDecoder.getString(new byte[]{}, new byte[]{}) + ecpmValue
                    + StringDecoder.getString(new byte[]{}, new byte[]{}));

            AppLog.debugChunked(logTag, StringDecoder.getString(new byte[]{}, new byte[]{})
                    + getSource().getSourceName()
                    + StringDecoder.getString(new byte[]{}, new byte[]{}) + ecpmValue
                    + StringDecoder.getString(new byte[]{}, new byte[]{}));

            // Runs after ecpmValue is set, so the hook can read it.
            onReport();

            AppLog.debugChunked(logTag, StringDecoder.getString(new byte[]{}, new byte[]{})
                    + getSource().getSourceName()
                    + StringDecoder.getString(new byte[]{}, new byte[]{}) + adName
                    + StringDecoder.getString(new byte[]{}, new byte[]{}) + ecpmValue);

            // 检查平台开关开启?
            if (!AdConfigManager.getInstance().isForceEnabled()) {
                // Only logs; the report below still runs when the switch is off.
                logError(StringDecoder.getString(new byte[]{}, new byte[]{}));
            }
            // 扩展字段不为空时上报计算后的价格
            if (!TextUtils.isEmpty(extraTag)) {
                // false marks the win path; onLost passes true with its loss price.
                EventReporter6.reportEvent(statistics, false, ecpmValue);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372465L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLost(AdLoader previousLoader) {
        long startTime = System.currentTimeMillis();

        super.onLost(previousLoader);
        if (isBiddingAd()) {
            bidWon = true;
            setStatusFlag(4);
            setOppositeStatusFlag(8);
            //修正价格
            this.previousLoader = previousLoader;

            // previousLoader must be stored first because computePrice reads it.
            this.price = computePrice();

            AppLog.debugChunked(logTag, StringDecoder.getString(new byte[]{}, new byte[]{})
                    + getSource().getSourceName()
                    + StringDecoder.getString(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.getString(new byte[]{}, new byte[]{}));

            // Hook runs after price is set.
            onRecordPrice();

            AppLog.debugChunked(logTag, StringDecoder.getString(new byte[]{}, new byte[]{})
                    + getSource().getSourceName()
                    + StringDecoder.getString(new byte[]{}, new byte[]{}) + adName
                    + StringDecoder.getString(new byte[]{}, new byte[]{}) + price);

            // adSourceId不为空时上报此次价格
            if (!TextUtils.isEmpty(adSourceId)) {
                // true marks the loss path; the value sent is the truncated loss price.
                EventReporter6.reportEvent(statistics, true, price);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372465L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
    }

    /**
     * 子类重写onPrepare方法，在开始加载时调用
     */
    public abstract void onPrepare();

    /**
     * 子类重写onReport方法，在onWon计算价格后调用
     */
    public abstract void onReport();

    /**
     * 子类重写onRecordPrice方法，在onLost计算价格后调用
     */
    public abstract void onRecordPrice();


    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372465L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372465L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * 初始化参数
     * @param positionId
     * @param ecpm
     * @param adRequestId
     * @param extraTag
     */
    public void initParams(String positionId, Double ecpm, String adRequestId, String extraTag) {
        long startTime = System.currentTimeMillis();
        this.positionId = positionId;
        this.ecpm = ecpm;
        // The request id is kept in adSourceId, which gates the loss report in onLost.
        this.adSourceId = adRequestId;
        this.extraTag = extraTag;

        //设置价格
        applyPrice(ecpm);

        // Reset follows applyPrice, and the start time is taken next, so the recorded time
        // excludes that setup.
        resetLoadState();
        //记录起始时间
        statistics.setStartTime(SystemClock.uptimeMillis());

        AppLog.debugChunked(logTag, StringDecoder.getString(new byte[]{}, new byte[]{})
                + getSource().getSourceName()
                + StringDecoder.getString(new byte[]{}, new byte[]{}) + adName
                + StringDecoder.getString(new byte[]{}, new byte[]{}) + ecpm);
        // Called last, once fields, price and start time are all in place.
        startLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372465L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
    }

    /**
     * 计算当前广告竞价商的ecpm
     */
    public int computeEcpm(double nextPrice) {
        long startTime = System.currentTimeMillis();
        // 从配置中获取ecpm加价因子
        BigDecimal decimal = AdConfigManager.getInstance().getPriceRatio();

        // (nextPrice + ratio) times 100 with the fraction dropped toward zero; e.g. 8.567 + 0.3 =
        // 8.867, times 100 is 886.7, giving 886.
        int upPrice = BigDecimal.valueOf(nextPrice)
                .add(decimal)
                .multiply(BigDecimal.valueOf(100))
                //向下取整
                .setScale(0, RoundingMode.DOWN)
                .intValue();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372465L) System.out.println(elapsed + StringDecoder.getString(new byte[]{}, new byte[]{}));
        return upPrice;
    }


}
