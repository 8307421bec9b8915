/*
 * Builds the ad SDK configuration once and caches it on a process-wide singleton. buildRequest
 * gathers values from AdParams, constant tables, device and channel helpers and application
 * resources into an AdConfig2 builder. buildLogConfigs turns the toggle flags of the params into
 * the log categories. After the first call the cached object is returned unchanged, so the params
 * of later calls have no effect.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdConfigManager2 {

    /**
     * Holder class whose static field is created when the holder class is first used; the outer
     * INSTANCE field reads it, so both getInstance methods return the same object.
     */
    public static class SingletonHolder {
        private static final AdConfigManager2 INSTANCE = new AdConfigManager2();

        private SingletonHolder() {
        }

        public static AdConfigManager2 getInstance() {
            return INSTANCE;
        }
    }

    private static final AdConfigManager2 INSTANCE = SingletonHolder.getInstance();

    /**
     * Null until the first buildRequest call; after that it holds the configuration every later
     * call returns.
     */
    private AdConfig2 cachedRequest;

    private AdConfigManager2() {
    }

    public static AdConfigManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Each true flag adds one category, in the fixed order of the checks below. If every flag is
     * false the result is an empty array, which differs from the null case.
     */
    private LogConfigE[] buildLogConfigs(ToggleState2 args) {
        // With no toggle state, the default is exactly two categories: AD_LOAD followed by
        // AD_SOURCE.
        if (args == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }

        List<LogConfigE> list = new ArrayList<>();

        if (args.isVisible()) {

            list.add(LogConfigE.USER_TAG);
        }

        if (args.isLocked()) {

            list.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }

        if (args.isSelected()) {

            list.add(LogConfigE.AD_STATIST_LOG);
        }

        if (args.isExpanded()) {

            list.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }

        if (args.isEnabled()) {

            list.add(LogConfigE.AD_LOAD);
        }

        if (args.isHighlighted()) {

            list.add(LogConfigE.HIGH_ECPM);
        }

        if (args.isPinned()) {

            list.add(LogConfigE.NET_REQUEST);
        }

        if (args.isHidden()) {

            list.add(LogConfigE.INNER_SENSORS_DATA);
        }

        if (args.isArchived()) {

            list.add(LogConfigE.WIND_CONTROL);
        }

        if (args.isMuted()) {

            list.add(LogConfigE.BEHAVIOR);
        }

        if (args.isStarred()) {

            list.add(LogConfigE.AD_SOURCE);
        }

        if (args.isDraft()) {

            list.add(LogConfigE.PUSH);
        }

        if (args.isReadOnly()) {

            list.add(LogConfigE.AD_LOADER_INTERCEPT);
        }

        // Passing a zero-length array lets toArray allocate an array of the exact size and type.
        return list.toArray(new LogConfigE[0]);
    }

    // Built on the first call and reused afterwards.
    public AdConfig2 buildRequest(@NonNull AdParams params) {

        // Reads the field into a local so the null check and the return use the same reference.
        AdConfig2 cachedRequest = this.cachedRequest;
        if (cachedRequest == null) {
            // Source type comes from two checks in order: test mode gives 0 even if release mode
            // is also true; otherwise release mode gives 2, and neither gives 1. Splash timeout is
            // 1 when the channel fallback applies and 0 otherwise. The environment is passed as a
            // lambda, so it is looked up each time the config calls it rather than at build time.
            AdConfig2.AdConfigBuilder builder = AdConfig2.newBuilder()
                    .setDebugEnabled(params.debugEnabled)
                    .setSourceType(DeviceInfoHelper.isTestMode() ? 0 : DeviceInfoHelper.isReleaseMode() ? 2 : 1)
                    .setAppDomain(ConfigConstants2.configText21)
                    .setAppId(ConfigConstants2.configText26)
                    .setUserAgreementUrl(ConfigConstants2.configText27)
                    .setAppName(ConfigConstants2.configText27)
                    .setPluginVersion(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setCustomUserAgent(ConfigConstants2.configText42)
                    .setFeedSlot(ChannelManager.getChannel(AppHelper.getApplication()))
                    .setPrivacyUrl(ConfigConstants2.configText65)
                    .setMaxAdCount(ConfigConstants2.configInt3)
                    .setRetryCount(ConfigConstants2.configInt1)
                    .setNativeId(AppHelper.getApplication().getResources().getString(R.string.app_name))
                    .setEnvironment(() -> ComponentManager.Companion.getInstance().getComponentProvider().getEnvironment())
                    .setSubtitleText(ConfigConstants2.configText10)
                    .setBannerLayout(ConfigConstants2.configText47)
                    .setPrivacyPolicy(ConfigConstants2.configText48)
                    .setAdSlotCode(ConfigConstants2.configText49)
                    .setNativeSlot(ConfigConstants2.configText54)
                    .setLandingSlot(ConfigConstants2.configText55)
                    .setInterstitialId(ConfigConstants2.configText60)
                    .setAppVersion(ConfigConstants2.configText37)
                    .setMediaId(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setSdkVersion(ConfigConstants2.configText61)
                    .setPackageName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setLandingActivityClass(params.landingActivityClass)
                    .setSplashEnabled(DebugFlags.isDebug())
                    .setBannerEnabled(true)
                    .setSplashActivityClass(EventReporterImpl.class)
                    .setRewardEnabled(ChannelUtils.isAllowedChannel())
                    .setSplashTimeout(ChannelUtils.shouldUseFallback() ? 1 : 0)
                    .setOrientation(0)
                    .setTagList(ChannelUtils.getPresetStrings())
                    .setAdStyle(new ConfigFetcher())
                    .setMediaEnabled(params.mediaEnabled)
                    .setRewardId(ChannelChecker.resolveBrandChannel(AppHelper.getApplication()))
                    .setDeviceId(ChannelChecker.getBrandChannel());

            // Log configs are set after the chained calls; a null toggleState falls back to the
            // two-category default.
            builder.setLogConfigs(buildLogConfigs(params.toggleState));
            cachedRequest = builder.build();
            // Stores the built config so later calls skip the builder; params passed after this
            // point are ignored.
            this.cachedRequest = cachedRequest;
        }
        return cachedRequest;
    }
}
