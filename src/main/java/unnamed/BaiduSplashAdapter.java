/*
 * Loads a Baidu mobads splash ad and relays the SDK's callbacks to the AdListener2 held by the
 * ReportingAdLoader base. loadAd builds request parameters sized to the screen, creates the
 * SplashAd with an anonymous SplashInteractionListener, sets the app SID from MainSdkFacade's
 * config and starts the load. Results arrive later through that listener, and onShow then places
 * the ad into the container from adParams. The splashAd field is the shared state: it stays null
 * until loadAd runs, and the callbacks, onShow, onLost, destroy and createReflectTarget all read
 * it. Bidding outcomes go back to the SDK: biddingSuccess when the ad is presented, and
 * biddingFail when onLost reports that another loader won.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度SDK开屏广告加载器。
 */
public class BaiduSplashAdapter extends ReportingAdLoader {

    /**
     * Created only in loadAd, so it is null until then. destroy and onLost check it for null, but
     * onShow and createReflectTarget dereference it directly, so they need loadAd to have run
     * first.
     */
    private SplashAd splashAd;

    /**
     * Hands every argument unchanged to ReportingAdLoader and starts nothing. splashAd stays null
     * until loadAd is called.
     */
    public BaiduSplashAdapter(Context context,
                              DataSource2 dataSource,
                              PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdListener2 listener,
                              AdSlotState adSlotState,
                              String positionId) {
        super(context, dataSource, positionConfigItem, listener, adSlotState, positionId);
    }

    /**
     * Starts from the base class's buildRequestParameters and adds the screen size in
     * density-independent units plus three extra key/value pairs. It then builds the SplashAd and
     * starts loading. Nothing is returned: success or failure reaches the adapter only through the
     * listener. For example, on a device whose configuration is 360dp wide and 780dp tall, the
     * request gets setWidth(360) and setHeight(780).
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        
        RequestParameters.Builder requestParameters = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}))
                .addExtra(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}))
                .addExtra(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        // The SDK object receives the application context rather than the passed context. The ad
        // unit comes from the base class's adUnitId. Every callback reaches the adapter's state
        // through the static accessors further down.
        splashAd = new SplashAd(
                context.getApplicationContext(),
                adUnitId,
                requestParameters.build(),
                new SplashInteractionListener() {
                    // This is the point where the adapter treats the ad as ready, rather than
                    // onADLoaded. When isStatusFive holds, the SDK's eCPM level is converted by
                    // parseRatio and stored with setEcpm before the listener is told that the ad
                    // has loaded. A listener reacting to onAdLoaded therefore already finds the
                    // price set.
                    @Override
                    public void onAdCacheSuccess() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(BaiduSplashAdapter.getTagForSuccess(BaiduSplashAdapter.this), IiIIii.iIiil1(new byte[]{}, new byte[]{}));

                        if (BaiduSplashAdapter.this.isStatusFive()) {
                            BaiduSplashAdapter.reportEcpm(BaiduSplashAdapter.this,
                                    BaiduSplashAdapter.this.parseRatio(BaiduSplashAdapter.getSplashAd(BaiduSplashAdapter.this).getECPMLevel()));
                        }
                        // getCacheListener and getLoadedListener both return the same listener
                        // field, so this is a plain null check on the object that is then
                        // notified.
                        if (BaiduSplashAdapter.getCacheListener(BaiduSplashAdapter.this) != null) {
                            BaiduSplashAdapter.getLoadedListener(BaiduSplashAdapter.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed > 1710731372957L){
                            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A caching failure is not forwarded to the listener or the base class; only
                    // onAdFailed reports failure and moves on to the next loader.
                    @Override
                    public void onAdCacheFailed() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed > 1710731372957L){
                            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Forwards the SDK's dismissal as onAdClosed. The two accessors return the
                    // same listener field, so the null check covers the call.
                    @Override
                    public void onAdDismissed() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(BaiduSplashAdapter.getTagForDismiss(BaiduSplashAdapter.this),
                                IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        if (BaiduSplashAdapter.getDismissListener(BaiduSplashAdapter.this) != null) {
                            BaiduSplashAdapter.getClosedListener(BaiduSplashAdapter.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed > 1710731372957L){
                            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Tells the listener first, then logs the source URL, position id and eCPM
                    // level. Only after that does it report a bidding win to the SDK. The splashAd
                    // null check matters because the field is read through an accessor rather than
                    // captured at construction.
                    @Override
                    public void onAdPresent() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(BaiduSplashAdapter.getTagForClick(BaiduSplashAdapter.this), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        if (BaiduSplashAdapter.getPresentListener(BaiduSplashAdapter.this) != null) {
                            BaiduSplashAdapter.getPresentCallback(BaiduSplashAdapter.this).onAdPresent();
                        }
                        if (BaiduSplashAdapter.getSplashAd(BaiduSplashAdapter.this) != null) {
                            AppLog.debugChunked(
                                    BaiduSplashAdapter.getTagForPresent(BaiduSplashAdapter.this),
                                    IiIIii.iIiil1(new byte[]{}, new byte[]{}) + getSource().getUrl()
                                            + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + BaiduSplashAdapter.getPositionId(BaiduSplashAdapter.this)
                                            + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + BaiduSplashAdapter.getSplashAd(BaiduSplashAdapter.this).getECPMLevel()
                            );
                            // The winning price reported is this ad's own eCPM level, so the value
                            // sent to the SDK matches the one just logged.
                            BaiduSplashAdapter.getSplashAd(BaiduSplashAdapter.this).biddingSuccess(
                                    BaiduSplashAdapter.getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
                        }
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed > 1710731372957L){
                            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Logs the SDK's message, records the failure through fail, and only then
                    // calls loadNext so the next source is tried after the failure is recorded.
                    // splashAd is not cleared here and keeps the failed instance until destroy.
                    @Override
                    public void onAdFailed(String errorMessage) {
                        long startTime = System.currentTimeMillis();
                        AppLog.error(BaiduSplashAdapter.getTagForFailure(BaiduSplashAdapter.this), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + errorMessage);
                        BaiduSplashAdapter.failWithMessage(BaiduSplashAdapter.this, errorMessage);
                        BaiduSplashAdapter.disposeAd(BaiduSplashAdapter.this);
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed > 1710731372957L){
                            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Forwards clicks as onAdClicked; getClickCallback and getClickListener return
                    // the same listener field.
                    @Override
                    public void onAdClick() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(BaiduSplashAdapter.getTagForClickEvent(BaiduSplashAdapter.this),
                                IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        if (BaiduSplashAdapter.getClickCallback(BaiduSplashAdapter.this) != null) {
                            BaiduSplashAdapter.getClickListener(BaiduSplashAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed > 1710731372957L){
                            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Closing the landing page is only logged; the listener is not told about it.
                    @Override
                    public void onLpClosed() {
                        long startTime = System.currentTimeMillis();
                        AppLog.info(BaiduSplashAdapter.getTagForLpClosed(BaiduSplashAdapter.this), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed > 1710731372957L){
                            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Deliberately empty. Readiness is signalled from onAdCacheSuccess instead, so
                    // the listener's onAdLoaded fires only once the ad material is cached.
                    @Override
                    public void onADLoaded() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed > 1710731372957L){
                            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        // The app SID is the media id from the global config. It is set on the ad before load() so
        // the request carries it.
        String appSid = MainSdkFacade.getConfig().getMediaId();
        splashAd.setAppSid(appSid);
        
        // Starts the request; the outcome comes back through the listener created above.
        splashAd.load();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base class's destroy first, then releases the SDK ad if one was created. Called
     * before loadAd, only the base part runs because splashAd is still null.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The activity argument is not used; the ad is shown in adParams' container. With no
     * container, the method logs, records a show failure through recordShowFailure and returns
     * without touching splashAd.
     */
    @Override
    public void onShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (adParams.getContainer() == null) {
            AppLog.error(tag, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            recordShowFailure(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1710731372947L){
                System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // splashAd is not null-checked here, so onShow relies on loadAd having created it.
        splashAd.show(adParams.getContainer());
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the loader that won over this one and lets the base class handle the loss first. If
     * an ad was created, it logs the source URL, position id, ratio label and report map, then
     * reports the loss to the SDK. The ratio label comes from getRatioLabel and the report map
     * from buildReportMap(lowerAdLoader). When splashAd is null, only the base handling runs.
     */
    @Override
    public void onLost(AdLoader lowerAdLoader) {
        long startTime = System.currentTimeMillis();
        super.onLost(lowerAdLoader);
        if (splashAd != null) {
            String ratioLabel = getRatioLabel();
            HashMap reportMap = buildReportMap(lowerAdLoader);
            AppLog.debugChunked(
                    tag,
                    IiIIii.iIiil1(new byte[]{}, new byte[]{}) + getSource().getUrl()
                            + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + positionId
                            + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + ratioLabel
                            + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + reportMap.toString()
            );
            splashAd.biddingFail(ratioLabel, reportMap);
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds no check of its own and returns the base class's availability unchanged.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Walks two levels into the SDK object with ReflectUtils: it reads one field of splashAd, then
     * a field of that value, and returns the inner object. Both field names come from the string
     * helper. If either field does not exist, ReflectUtils throws and the Throwable goes up to the
     * caller.
     */
    @Override
    public Object createReflectTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object target = ReflectUtils.reflect(splashAd).field(IiIIii.iIiil1(new byte[]{}, new byte[]{})).get();
        Object target2 = ReflectUtils.reflect(target).field(IiIIii.iIiil1(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return target2;
    }

    /**
     * A constant: this loader always reports the SPLASH source type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return AdSourceType.SPLASH;
    }

    /**
     * This and the other getTagFor methods all return the same tag field from the base class. The
     * anonymous listener calls them as BaiduSplashAdapter.getTagForX(this), one name per callback,
     * but the result is identical.
     */
    public static String getTagForSuccess(BaiduSplashAdapter baiduSplashAdapter) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return baiduSplashAdapter.tag;
    }

    public static String getTagForDismiss(BaiduSplashAdapter baiduSplashAdapter) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return baiduSplashAdapter.tag;
    }

    public static String getTagForFailure(BaiduSplashAdapter baiduSplashAdapter) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return baiduSplashAdapter.tag;
    }

    public static String getTagForPresent(BaiduSplashAdapter baiduSplashAdapter) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return baiduSplashAdapter.tag;
    }

    /**
     * Static bridge from the listener to the instance's fail(message); the message is passed
     * through unchanged.
     */
    public static void failWithMessage(BaiduSplashAdapter baiduSplashAdapter, String message) {
        long startTime = System.currentTimeMillis();
        baiduSplashAdapter.fail(message);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, this only calls loadNext; it does not destroy or clear splashAd.
     */
    public static void disposeAd(BaiduSplashAdapter baiduSplashAdapter) {
        long startTime = System.currentTimeMillis();
        baiduSplashAdapter.loadNext();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every AdListener2 accessor in this class returns the same listener field. The callbacks'
     * pattern of checking one accessor for null and calling through another therefore tests and
     * uses the same object.
     */
    public static AdListener2 getClickCallback(BaiduSplashAdapter baiduSplashAdapter) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return baiduSplashAdapter.listener;
    }

    public static String getTagForLpClosed(BaiduSplashAdapter baiduSplashAdapter) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return baiduSplashAdapter.tag;
    }

    public static AdListener2 getPresentCallback(BaiduSplashAdapter baiduSplashAdapter) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return baiduSplashAdapter.listener;
    }

    /**
     * Returns the positionId held by the base class; onAdPresent logs it.
     */
    public static String getPositionId(BaiduSplashAdapter baiduSplashAdapter) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return baiduSplashAdapter.positionId;
    }

    /**
     * Returns the current splashAd, which is null before loadAd runs. That is why onAdPresent
     * checks its result.
     */
    public static SplashAd getSplashAd(BaiduSplashAdapter baiduSplashAdapter) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return baiduSplashAdapter.splashAd;
    }

    public static String getTagForClick(BaiduSplashAdapter baiduSplashAdapter) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return baiduSplashAdapter.tag;
    }

    public static String getTagForClickEvent(BaiduSplashAdapter baiduSplashAdapter) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return baiduSplashAdapter.tag;
    }

    public static AdListener2 getCacheListener(BaiduSplashAdapter baiduSplashAdapter) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return baiduSplashAdapter.listener;
    }

    public static AdListener2 getPresentListener(BaiduSplashAdapter baiduSplashAdapter) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return baiduSplashAdapter.listener;
    }

    public static AdListener2 getLoadedListener(BaiduSplashAdapter baiduSplashAdapter) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return baiduSplashAdapter.listener;
    }

    public static AdListener2 getDismissListener(BaiduSplashAdapter baiduSplashAdapter) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return baiduSplashAdapter.listener;
    }

    public static AdListener2 getClickListener(BaiduSplashAdapter baiduSplashAdapter) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return baiduSplashAdapter.listener;
    }

    public static AdListener2 getClosedListener(BaiduSplashAdapter baiduSplashAdapter) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return baiduSplashAdapter.listener;
    }

    /**
     * Static bridge to setEcpm. onAdCacheSuccess calls it with the value that parseRatio produced
     * from the SDK's eCPM level.
     */
    public static void reportEcpm(BaiduSplashAdapter baiduSplashAdapter, Double ecpm) {
        long startTime = System.currentTimeMillis();
        baiduSplashAdapter.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1710731372947L){
            System.out.println(elapsed+IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }
}
