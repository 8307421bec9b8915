package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 {
    private final AtomicBoolean mLoading;
    private final String mPositionId;
    private AdSlotState mAdSlotState;
    private Context mAppContext;
    private CompositeAdListener mCompositeAdListener;
    private AdConfigSnapshot adConfigSnapshot;
    private final PositionAdLoader2 mPositionAdCallback;
    private String mLogTag;
    private boolean mCanceled = false;
    private static final int FLAG_64 = 64;
    private static final int FLAG_1 = 1;
    private static final int FLAG_1024 = 1024;
    private String mLoadKey;
    private static final int FLAG_8 = 8;
    @Deprecated
    public static final String TAG = Base64Util.decryptFromBase64(new byte[]{},
            new byte[]{});
    private static final int FLAG_4 = 4;
    private static final int FLAG_256 = 256;
    private static final int FLAG_128 = 128;
    private final String mAdPosition;
    private long mLastAttemptTime;
    public static long POS_CFG_LOAD_TIMEOUT = 5000L;
    private static final int FLAG_16 = 16;
    public String mAdUnitId;
    private long mExpiredTime;
    private static final int FLAG_512 = 512;
    private long mCreateTime;
    private int mAdPositionType;
    private String mVAdId;
    private static final int FLAG_2 = 2;
    private String mAdPositionName;
    public volatile boolean mLoaded;
    private static final int FLAG_32 = 32;
    private AdLoader mRoundLoader;
    private static final int FLAG_2048 = 2048;
    private AdLoadSession mLoadSession;

    private void loadAd() {
        long currentTime = System.currentTimeMillis();

        if (!AppConfig.isReady()) {
            CompositeAdListener compositeAdListener = mCompositeAdListener;
            if (compositeAdListener != null) {
                compositeAdListener.onAdFailed(Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
            }

            long time = System.currentTimeMillis() - currentTime;
            if (time > 1710731372554L) {
                System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
            }

            return;
        }

        if (isBusy()) {
            AppLog.error(this.mLogTag, Base64Util.decryptFromBase64(new byte[]{},
                    new byte[]{}));

            long time = System.currentTimeMillis() - currentTime;
            if (time > 1710731372554L) {
                System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
            }

            return;
        } else {
            mLoaded = false;
            mCanceled = false;


            AdStrategyConfig showConfig = AdConfigCache.loadShowLimit();
            List<String> closePositionList = null;
            if (showConfig != null) {
                closePositionList = showConfig.closePositionList;
            }

            if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(mPositionId)) {
                Base64Util.decryptFromBase64(new byte[]{},
                        new byte[]{});
                AppLog.warnBlock(this.mLogTag, Base64Util.decryptFromBase64(new byte[]{},
                        new byte[]{}));

                CompositeAdListener compositeAdListener = this.mCompositeAdListener;
                if (compositeAdListener != null) {
                    compositeAdListener.onAdFailed(Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
                }

                long time = System.currentTimeMillis() - currentTime;
                if (time > 1710731372554L) {
                    System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
                }

                return;
            } else {

                this.mPositionAdCallback.reset();
                if (this.isClosed()) {
                    AppLog.debugChunked(this.mLogTag, Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}) + this.mPositionId);
                    TaskExecutor.getInstance().execute(this::loadAsync);

                    long time = System.currentTimeMillis() - currentTime;
                    if (time > 1710731372554L) {
                        System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
            }
        }

        if (this.isBitSet1024()) {
            AppLog.debugChunked(this.mLogTag, Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}) + this.mPositionId);
            TaskExecutor.getInstance().execute(this::runOnWorker);

            long time = System.currentTimeMillis() - currentTime;
            if (time > 1710731372554L) {
                System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
            }

            return;
        }

        this.mLastAttemptTime = SystemClock.uptimeMillis();
        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(this.mPositionId);
        int bidStrategyType = 0;
        if (positionConfigBean != null) {
            bidStrategyType = positionConfigBean.getBidStrategyType();
        }

        AppLog.debugChunked(this.mLogTag, Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}) + this.getPositionId()
                + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}) + ScoreRecord.nameFor(bidStrategyType));

        String loadKey = EventReporter6.lookupString();
        this.mLoadKey = loadKey;

        if (this.isDisplayed()) {
            RequestConfig input = new RequestConfig();
            input.setPositionId(this.mPositionId);
            input.setRequestToken(loadKey);
            EventReporter6.reportDeviceEvent(input);

            if (positionConfigBean != null) {


                this.mVAdId = positionConfigBean.getVAdPosId();
                this.mAdPositionType = positionConfigBean.getAdPositionType();
                this.mAdPositionName = positionConfigBean.getAdPositionTypeName();

                this.mPositionAdCallback.setPositionConfig(positionConfigBean, loadKey);
                this.mAdUnitId = this.getEffectiveAdId();

                if (!TextUtils.isEmpty(this.mVAdId)) {
                    if (AdLoadQueue.getInstance().enqueueRequest(this.mVAdId, this)) {
                        AppLog.verbose(
                                this.mLogTag,
                                this.mPositionId + " " + this.mVAdId + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{})
                        );
                        long time = System.currentTimeMillis() - currentTime;
                        if (time > 1710731372554L) {
                            System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLog.verbose(
                            this.mLogTag,
                            this.mPositionId + " " + this.mVAdId + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{})
                    );
                }

            }

            if (!this.mLoading.compareAndSet(false, true)) {
                AppLog.error(this.mLogTag, Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));

                long time = System.currentTimeMillis() - currentTime;
                if (time > 1710731372554L) {
                    System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
                }

                return;
            }
            if (!this.isAllLoadersReady()) {
                AdLoader currentLoader = this.getCurrentLoader();
                if (currentLoader != null
                        && !currentLoader.isConsumed()
                        && !isBelowPriceLimit(positionConfigBean, currentLoader)
                        && !AdLoaderChecker.isLoaderExpired(currentLoader)
                ) {
                    AppLog.error(this.mLogTag, Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
                    CompositeAdListener compositeAdListener = this.mCompositeAdListener;
                    if (compositeAdListener != null) {
                        compositeAdListener.onAdLoaded();
                    }

                    long time = System.currentTimeMillis() - currentTime;
                    if (time > 1710731372554L) {
                        System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
            }

            String placementId = this.getAdParams() != null ? this.getAdParams().getPlacementId() : null;
            this.mPositionAdCallback.beginLoad(placementId);

            if (positionConfigBean != null) {
                this.mVAdId = positionConfigBean.getVAdPosId();
                this.mAdPositionType = positionConfigBean.getAdPositionType();
                this.mAdPositionName = positionConfigBean.getAdPositionTypeName();
                AdLoader bestLoader = pickBestLoader(positionConfigBean, false);
                if (bestLoader != null && !isBelowPriceLimit(positionConfigBean, bestLoader)) {
                    dispatchLoadWithKey(positionConfigBean, bestLoader, loadKey);
                    if (!ScoreRecord.isModeOne(bidStrategyType)) {
                        ScoreRecord build = ScoreRecord.builder()
                                .withLabel(mAdPosition)
                                .withTitle(mPositionId)
                                .withOwner(loadKey)
                                .withThreshold(getPrice())
                                .withPriority(getLoaderState())
                                .withMode(bidStrategyType)
                                .build();
                        PositionConfigManager.getInstance(this.mAppContext).loadConfig(build);
                    }


                    long time = System.currentTimeMillis() - currentTime;
                    if (time > 1710731372554L) {
                        System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
            }
        }

        if (this.isExpired() && positionConfigBean != null) {
            this.mVAdId = positionConfigBean.getVAdPosId();
            this.mAdPositionType = positionConfigBean.getAdPositionType();
            this.mAdPositionName = positionConfigBean.getAdPositionTypeName();

            this.mAdUnitId = this.getEffectiveAdId();
            AdLoader roundLoader = this.mRoundLoader;
            if (roundLoader != null) {
                this.dispatchLoad(positionConfigBean, roundLoader);
                AppLog.verbose(this.mLogTag, this.mPositionId + " " + this.mVAdId + Base64Util.decryptFromBase64(new byte[]{},
                        new byte[]{}));
            }

            long time = System.currentTimeMillis() - currentTime;
            if (time > 1710731372554L) {
                System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
            }

            return;
        } else if (this.isBitSet128() && positionConfigBean != null) {
            this.mVAdId = positionConfigBean.getVAdPosId();
            AdLoader bestLoader = this.pickBestLoader(positionConfigBean, true);
            if (bestLoader != null && !isBelowPriceLimit(positionConfigBean, bestLoader)) {
                AppLog.debugChunked(this.mLogTag, this.mPositionId + " " + this.mVAdId + Base64Util.decryptFromBase64(new byte[]{},
                        new byte[]{}));

                this.mPositionAdCallback.applyAutoStrategy(positionConfigBean);
                CompositeAdListener compositeAdListener = this.mCompositeAdListener;
                if (compositeAdListener != null) {
                    compositeAdListener.onAdLoaded();
                }

                long time = System.currentTimeMillis() - currentTime;
                if (time > 1710731372554L) {
                    System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
                }

                return;
            }
        }

        AppLog.verbose(this.mLogTag, Base64Util.decryptFromBase64(new byte[]{},
                new byte[]{}) + this.mPositionId + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
        this.getOrCreateSlot(loadKey).setExpiry(SystemClock.uptimeMillis());

        ScoreRecord build = ScoreRecord.builder()
                .withLabel(mAdPosition)
                .withTitle(mPositionId)
                .withOwner(loadKey)
                .withThreshold(getPrice())
                .withPriority(getLoaderState())
                .withMode(bidStrategyType)
                .withMeta(new LoadCallback(this, loadKey))
                .withEnabled(this.mAdSlotState != null && this.mAdSlotState.isFinished())
                .build();
        PositionConfigManager.getInstance(this.mAppContext).loadConfig(build);


        long time = System.currentTimeMillis() - currentTime;
        if (time > 1710731372554L) {
            System.out.println(time + Base64Util.decryptFromBase64(new byte[]{}, new byte[]{}));
        }
    }

}
