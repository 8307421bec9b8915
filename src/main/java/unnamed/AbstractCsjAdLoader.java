/*
 * Builds and drives ad requests to the TTAdSdk for one code slot, with an optional server-side
 * bidding step before the SDK load. requestBid either calls startLoad at once or first asks
 * BidApiClient for a bid using the subclass's token. A usable reply stores the markup in bidMarkup
 * and passes price and notice URLs to initParams; any failure is posted to the main thread, where
 * runDeferredLoad moves on with loadNext, records the error and reports. buildAdSlot then folds
 * codeId, bidMarkup, render control and the prime-slot fields into an AdSlot, while notice URLs
 * kept as JSON arrays in extraTag and adSourceId are sent with ApiRequest3 and their replies only
 * logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class AbstractCsjAdLoader extends ChainedAdLoader {

    /**
     * Markup returned by the server bid. buildAdSlot passes it to withBid only when it is
     * non-empty, and resetLoadState may write the final price into it. handleResponse sets it from
     * every bid reply, even a failed one.
     */
    public String bidMarkup;

    /**
     * When true, buildAdSlot calls supportRenderControl on the builder. Nothing in this class sets
     * it.
     */
    public boolean needsRenderControl;

    /** 穿山甲的应用 id（SDK 初始化用的那个）；预加载时整组请求的主代码位（广告位的第一个代码位）与本代码位在组里的序号 */
    public String appId;
    /**
     * Starts as this loader's own codeId, so a loader that never gets a position config names
     * itself as the prime slot.
     */
    public String primeRit;
    /**
     * Stays 0 until setPositionConfig sets it. indexOf gives -1 if this loader's adConfig is not
     * in the list.
     */
    public int adloadSeq;

    public AbstractCsjAdLoader(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 adListener, AdSlotState slotState, String extraParam) {
        super(context, dataSource, positionConfig, adListener, slotState, extraParam);
        // Null when MainSdkFacade has no config. The value is sent as the app id with every bid
        // request.
        this.appId = MainSdkFacade.getConfig() != null ? MainSdkFacade.getConfig().getChannel() : null;
        this.primeRit = codeId;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        super.setPositionConfig(positionConfig);
        // With at least one entry, the first entry is the prime slot of the group. For a list [A,
        // B, C] and adConfig B, primeRit becomes A's ad id and adloadSeq becomes 1.
        // applyBuilderOptions reads both values.
        if (positionConfig != null && !positionConfig.getAdConfig().isEmpty()) {
            this.primeRit = positionConfig.getAdConfig().get(0).getAdId();
            this.adloadSeq = positionConfig.getAdConfig().indexOf(adConfig);
        }
    }

    /**
     * Success listener for the report URLs sent by onReport. The body is only read for logging and
     * changes no state.
     */
    private void onLoadSuccess(String response) {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener set by loadPreloadUrls. It only logs, so a failed URL does not stop the ad
     * load.
     */
    private void onLoadError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the report URLs sent by onReport. It only logs.
     */
    private void onUrlError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the URLs sent by onRecordPrice. It logs and nothing else.
     */
    private void onPreloadSuccess(String response) {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener set by loadPreloadUrls. Despite its name it only logs the response and
     * stores no bid.
     */
    private void onBidSuccess(String bid) {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the URLs sent by onRecordPrice. It only logs.
     */
    private void onPreloadError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread through scheduleDeferredLoad. It is the single failure path for the
     * server bid: if the loader has already timed out it does nothing, so a late failure cannot
     * advance the chain a second time.
     */
    private void runDeferredLoad(String code, String message) {
        long startTime = System.currentTimeMillis();
        if (timedOut) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372841L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The chain moves to the next loader first. The error text is then built as code,
        // separator, message, and onReport sends this loader's notice URLs.
        loadNext();
        setError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        onReport();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the anonymous bid callback. The bid argument carries the markup
     * string, not a number, and biddingUrl and lossUrl are JSON array strings of notice URLs.
     */
    public static void notifyBidResult(AbstractCsjAdLoader loader, String bid, Double price, String biddingUrl, String lossUrl) {
        long startTime = System.currentTimeMillis();
        loader.initParams(bid, price, biddingUrl, lossUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true here, so the superclass never treats this loader as invalid on its own account.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads creative fields from the SDK's ad object and reports them. createReflectTarget must
     * yield a JSONObject; any other type, or broken nested JSON, lands in the catch.
     */
    @Override
    public void reportReflectedFields() {
        long startTime = System.currentTimeMillis();
        JSONObject extras = null;
        try {
            JSONObject adResponse = (JSONObject) this.createReflectTarget();
            // A nested JSON string is read from one key of the response and parsed. Two more
            // top-level fields are then copied into that parsed object.
            if (adResponse != null && adResponse.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String ext = adResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                extras = new JSONObject(ext);
                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable th) {
            // On any failure the class name of getSourceObject is reported. This class returns
            // null there, so only a subclass that overrides it reports anything.
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.getSourceObject() != null) {
                AdReporter2.reportClassName(this.getSourceObject().getClass().getName());
            }
        } finally {
            // Reporting sits in finally, so an extras object that was parsed before an exception
            // is still reported. Missing keys are reported as null.
            if (extras != null) {
                AdReporter2.reportTitle(extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdReporter2.reportDesc(extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdReporter2.reportImage(extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdReporter2.reportAction(extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdReporter2.reportExtra(extras.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resetLoadState() {
        long startTime = System.currentTimeMillis();
        // Scales the stored price by 1/100000. For example, a price of 250000 gives 2.5, and that
        // figure is what goes into the markup and the log.
        double price = this.price / 1000.0d / 100.0d;
        // In force mode the markup is left as it is and only the ids are logged. Otherwise a
        // placeholder token in bidMarkup is replaced with the scaled price before the superclass
        // resets its state.
        if (AdConfigManager.getInstance().isForceEnabled()) {
            AppLog.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            this.bidMarkup = this.bidMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(price));
            AppLog.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.resetLoadState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes a new TTAdNative from the SDK's ad manager with this loader's context on each call.
     * Nothing is cached.
     */
    public TTAdNative createAdNative2() {
        long startTime = System.currentTimeMillis();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adNative;
    }

    @Override
    public void requestBid() {
        long startTime = System.currentTimeMillis();
        // Without server bidding the SDK load starts at once. With it, the load waits for a bid,
        // and the callbacks below lead either to initParams or to scheduleDeferredLoad.
        if (isServerBidding()) {
            // An empty token fails at once with code 504. The failure still goes through the main
            // thread like every other bid failure.
            if (TextUtils.isEmpty(this.getBidToken())) {
                scheduleDeferredLoad(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372841L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            BidApiClient client = BidApiClient.InstanceHolder.instance;
            String bidToken = this.getBidToken();
            ResultCallback2 callback = new ResultCallback2() {
                // Runs on the main thread. Success needs a status string equal to one fixed
                // constant and a non-empty markup; any other reply falls through to
                // scheduleDeferredLoad with the status as the code.
                private void handleResponse(CSJS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();
                    String errMsg = String.valueOf(response.getStatusCode());
                    // Falls back to code 512 when the status string is empty, so the error text
                    // always has a code.
                    if (TextUtils.isEmpty(errMsg)) {
                        errMsg = String.valueOf(512);
                    }
                    bidMarkup = response.getAdm();
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errMsg) && !TextUtils.isEmpty(bidMarkup)) {
                        try {
                            // The price goes through String.valueOf before it is parsed, so any
                            // numeric type is accepted. If parsing fails, the code is set to 512
                            // and the reply is treated as a failed bid.
                            double bid = Double.parseDouble(String.valueOf(response.getPrice()));
                            List<String> winUrls = response.getWinNoticeUrlList();
                            List<String> lossUrls = response.getLossNoticeUrlList();
                            // The win and loss lists are passed on as JSON array strings, for
                            // example ["u1","u2"]. A null list is passed on as JSON null.
                            AbstractCsjAdLoader.notifyBidResult(AbstractCsjAdLoader.this, bidMarkup, bid, JSON.toJSONString(winUrls), JSON.toJSONString(lossUrls));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1710731372816L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } catch (Exception e) {
                            errMsg = String.valueOf(512);
                        }
                    }
                    String errMsg2 = response.getDesc();
                    // The reply's desc becomes the message. An empty desc is replaced by a fixed
                    // default text.
                    scheduleDeferredLoad(errMsg, TextUtils.isEmpty(errMsg2) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : errMsg2);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710731372816L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void onResponse(CSJS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();
                    // May be called on a network thread. Posting keeps every change to bidMarkup
                    // and to the chain on the main thread.
                    ThreadHelper.postToMain(() -> handleResponse(response));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710731372816L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errMsg) {
                    long startTime = System.currentTimeMillis();
                    String message = TextUtils.isEmpty(errMsg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : errMsg;
                    scheduleDeferredLoad(String.valueOf(510), message);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710731372816L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long startTime = System.currentTimeMillis();
                    onResponse((CSJS2SBiddingBean.Resp) result);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710731372816L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // The config flag picks between a full bid request that also carries the position id
            // and a query by token, app id and code id. Both use the same callback.
            if (AdConfigManager.getInstance().getEnabled()) {
                client.requestBid(bidToken, this.appId, this.codeId, this.getPositionId(), callback);
            } else {
                client.queryBidResult(bidToken, this.appId, this.codeId, callback);
            }
        } else {
            startLoad();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadPreloadUrls() {
        long startTime = System.currentTimeMillis();
        super.loadPreloadUrls();
        // extraTag holds a JSON string array of URLs. If it is null or parses to null, nothing is
        // sent. Each URL has one placeholder token replaced before it is requested.
        List<String> urls = JSON.parseArray(this.extraTag, String.class);
        if (urls != null) {
            for (String url : urls) {
                String processedUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + processedUrl);
                ApiRequest3.create(MainSdkFacade.getApplicationContext())
                        .setUrl(processedUrl)
                        .setSuccessListener(this::onBidSuccess)
                        .setErrorListener(this::onLoadError)
                        .build()
                        .send();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onReport() {
        long startTime = System.currentTimeMillis();
        // Runs only for server bidding with a non-null extraTag. It reuses the same URL list as
        // loadPreloadUrls but fills in three tokens: a fixed value, ecpmValue and the winner's
        // type.
        if (this.extraTag != null && isServerBidding()) {
            // Maps the winning ad source to the type placed into the report URLs
            String replyAdType = "";
            // replyAdType stays empty when there is no winner or its source name matches none of
            // the five names. The empty string then replaces the type token.
            if (winnerLoader != null) {
                String sourceName = winnerLoader.getSource().getSourceName();
                if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    replyAdType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    replyAdType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    replyAdType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    replyAdType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    replyAdType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            List<String> reportUrls = JSON.parseArray(this.extraTag, String.class);
            if (reportUrls != null) {
                for (String url : reportUrls) {
                    // The replacements run in a fixed order, and each one sees the output of the
                    // one before it.
                    String processedUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.ecpmValue))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), replyAdType);
                    AppLog.debugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(this.ecpmValue) + StringDecoder.decode(new byte[]{}, new byte[]{}) + replyAdType);
                    ApiRequest3.create(MainSdkFacade.getApplicationContext())
                            .setUrl(processedUrl)
                            .setSuccessListener(this::onLoadSuccess)
                            .setErrorListener(this::onUrlError)
                            .build()
                            .send();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRecordPrice() {
        long startTime = System.currentTimeMillis();
        // adSourceId is parsed as a JSON string array of URLs, and each URL is requested exactly
        // as given, with no token replaced.
        if (this.adSourceId != null && isServerBidding()) {
            List<String> urls = JSON.parseArray(this.adSourceId, String.class);
            if (urls != null) {
                for (String url : urls) {
                    ApiRequest3.create(MainSdkFacade.getApplicationContext())
                            .setUrl(url)
                            .setSuccessListener(this::onPreloadSuccess)
                            .setErrorListener(this::onPreloadError)
                            .build()
                            .send();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callable from any thread. The work always runs later on the main thread, so the caller's
     * stack unwinds before loadNext runs.
     */
    public final void scheduleDeferredLoad(String code, String msg) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.postToMain(() -> runDeferredLoad(code, msg));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Token from the subclass's SDK. An empty value makes requestBid fail at once with code 504
     * whenever server bidding is on.
     */
    public abstract String getBidToken();

    /**
     * Defaults ask for one ad with deep links, sized to the full app screen: pixels for the image
     * size and dp for the express view. A 1080x1920 px screen at density 3, for example, gives
     * 360x640 dp.
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(width, height)

                .setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height))
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);

        // Applied before render control and markup, so a subclass that overrides
        // applyBuilderOptions still gets both.
        applyBuilderOptions(builder);

        if (needsRenderControl) {
            builder.supportRenderControl();
        }

        if (!TextUtils.isEmpty(this.bidMarkup)) {
            builder.withBid(this.bidMarkup);
        }

        // Splash slots use their container's size once it has been laid out. A container with zero
        // width or height, because it is not yet measured, keeps the screen size instead.
        if (this.getAdSourceType() == AdSourceType.SPLASH && this.adParams != null) {
            ViewGroup container = this.adParams.getContainer();
            if (container != null) {
                int w = container.getWidth();
                int h = container.getHeight();
                if (w <= 0 || h <= 0) {
                    builder.setImageAcceptedSize(width, height);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                } else {
                    builder.setImageAcceptedSize(w, h);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(w), SizeUtils.px2dp(h));
                }
            }
        }

        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }
    /**
     * Reads two values from the SDK's extra map and reports each one only if it is a String. A
     * null map or values of other types report nothing.
     */
    public void applyExtras(Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        Object price = null;
        Object adMeta = null;
        if (extras != null) {
            price = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adMeta = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            AppLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adMeta);
        }
        if (price instanceof String) {
            AdReporter2.reportPrice((String) price);
        }
        if (adMeta instanceof String) {
            AdReporter2.reportUrl((String) adMeta);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyBuilderOptions(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        AdConfigManager manager = AdConfigManager.getInstance();
        // With preload on, the group's prime slot and this loader's place in it are attached to
        // the builder. For example, primeRit A and adloadSeq 1 for the second code slot. With
        // preload off, only a log line is written.
        if (manager.isPreloadEnabled()) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.primeRit + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adloadSeq);
            builder.setPrimeRit(this.primeRit).setAdloadSeq(this.adloadSeq);
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null here, so reportReflectedFields reports no class name until a subclass returns
     * its SDK ad object.
     */
    public Object getSourceObject() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Always true, so loaded ads from this source are allowed into the cache.
     */
    @Override
    public boolean isCacheEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372841L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
