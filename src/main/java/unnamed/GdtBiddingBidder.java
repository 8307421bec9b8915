/*
 * Builds a server-to-server bid request describing the host app, one video impression and the
 * device (user agent, screen size, connection type, identifiers, make, model, OS version), sends
 * it, and hands a GDTS2SBiddingBean.Resp to the caller's ResultCallback2. requestBid is the entry
 * point and picks one of two transports by a config switch: a protobuf request built with the
 * generated GDTS2SBiddingBean builders and sent through ProtobufRequest, or a JSON POST through a
 * Volley queue. In the JSON path the reply is copied field by field into the same protobuf Resp
 * type, so callers get one result type either way. The bidder is a single instance held by a
 * nested holder class and built with the application context from MainSdkFacade. Results and
 * failures reach the caller only through the callback, from the request listeners or from the
 * catch blocks that guard building the JSON request.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends BaseApiClient, whose inherited context field is passed to ProtobufRequest.create in the
 * protobuf path; the constructor is private, so instances come only from the holder.
 */
public final class GdtBiddingBidder extends BaseApiClient {


    /**
     * Holder idiom: the JVM initializes INSTANCE only when this class is first touched, and class
     * initialization is thread-safe, so concurrent first calls still share one bidder without
     * explicit locking.
     */
    public static class SingletonHolder {

        private static final GdtBiddingBidder INSTANCE = new GdtBiddingBidder();

        private SingletonHolder() {
        }

        public static GdtBiddingBidder getInstance() {
            long produceTime = System.currentTimeMillis();
            GdtBiddingBidder instance = SingletonHolder.INSTANCE;
            final long elapsed = System.currentTimeMillis() - produceTime;
            if (elapsed > 1710731372756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Delegates to the holder, so this is the one public way to obtain the shared bidder.
     */
    public static GdtBiddingBidder getInstance() {
        long produceTime = System.currentTimeMillis();
        GdtBiddingBidder instance = SingletonHolder.getInstance();
        final long elapsed = System.currentTimeMillis() - produceTime;
        if (elapsed > 1710731372757L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Uses the application context rather than a caller's context, so the long-lived singleton
     * does not keep any shorter-lived component alive.
     */
    private GdtBiddingBidder() {
        super(MainSdkFacade.getApplicationContext());
    }

    @Override
    public String getBaseKey() {
        long produceTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - produceTime;
        if (elapsed > 1710731372757L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Protobuf path: assembles a Req with one Ext, one App, one Imp and one Device and posts it to
     * a signed URL. Every string from outside is passed through StringUtils.nullToEmpty because
     * generated protobuf setters throw on null, so a missing app name or device id becomes an
     * empty field instead of an exception.
     */
    private void sendDefaultBidRequest(String appId, String posId, String buyer, ResultCallback2<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        final NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Maps the network type to a numeric code: Ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6, and any
        // other type stays 0; for example, a device on Wi-Fi sends 2. The JSON path repeats the
        // same table.
        int connectionType = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }
        GDTS2SBiddingBean.Ext ext =
                GDTS2SBiddingBean.Ext.newBuilder().setBuyerId(StringUtils.nullToEmpty(buyer)).build();

        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringUtils.nullToEmpty(appId))
                .setBundle(StringUtils.nullToEmpty(AppUtils.getAppPackageName()))
                .setName(StringUtils.nullToEmpty(AppUtils.getAppName()))
                .build();
        // The impression's video size is the app screen height and width, which the device block
        // below does not use for its height.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(StringUtils.nullToEmpty(posId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).build())
                .build();

        // Device height comes from getScreenHeight while width comes from getAppScreenWidth; the
        // JSON path pairs them the same way, so changing one side means changing both to keep the
        // two requests alike.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringUtils.nullToEmpty(DeviceInfo.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight()).setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(StringUtils.nullToEmpty(DeviceInfo2.getImei(MainSdkFacade.getApplicationContext())))
                .setMake(StringUtils.nullToEmpty(Build.MANUFACTURER)) //手机提供商
                .setModel(StringUtils.nullToEmpty(Build.MODEL))
                .setOsv(StringUtils.nullToEmpty(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode(new byte[]{}, new byte[]{})).build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder().setOaid(StringUtils.nullToEmpty(MainSdkFacade.getDataStore().getOaid())).setAndroidId(StringUtils.nullToEmpty(DeviceInfoUtils2.getDeviceId(MainSdkFacade.getApplicationContext()))).build())
                .build();
        // Resp.getDefaultInstance() is given as the response prototype so the reply can be parsed
        // into Resp; the URL is built by DeviceInfoUtils2.buildSignature from the package secret,
        // and method 1 is POST in Volley's Request.Method numbering.
        ProtobufRequest customRequest = (ProtobufRequest) ProtobufRequest.create(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setMessage(
                        GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app).addImp(imp).setDevice(device).build()
                ).setUrl(
                        DeviceInfoUtils2.buildSignature(DeviceInfoUtils2.getPackageSecret(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                )
                .setMethod(1)
                .setSuccessListener(resp -> {
                    // Formatting the whole response as text is skipped unless logging is on, so
                    // the success path does no extra work in normal runs.
                    long produceTime = System.currentTimeMillis();
                    if (AppLog.isLoggingEnabled()) {
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                    }
                    callback.onSuccess(resp);
                    final long elapsed = System.currentTimeMillis() - produceTime;
                    if (elapsed > 1710731372757L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long produceTime = System.currentTimeMillis();
                    // The error's message is passed through as is and may be null, so callers must
                    // tolerate a null failure text.
                    callback.onFailure(error.getMessage());
                    final long elapsed = System.currentTimeMillis() - produceTime;
                    if (elapsed > 1710731372757L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();

        // Nothing is returned from this method; the outcome is delivered only through the
        // listeners set above.
        customRequest.send();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372757L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * JSON path: fills a BidRequest object, serializes it with fastjson, and posts it through a
     * Volley queue. Unlike the protobuf path, values are not null-coerced, a fresh id is generated
     * for the request and for the impression, and the caller's ip plus a digest of the device id
     * are included.
     */
    private void sendJsonBidRequest(String appId, String posId, String buyer, String ip, ResultCallback2<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        BidRequest bidRequest = new BidRequest();

        bidRequest.id = IdGenerator.generateUniqueId();
        List<BidRequest.Impression> impressions = new ArrayList<BidRequest.Impression>();
        BidRequest.Impression impression = new BidRequest.Impression();
        impression.id = IdGenerator.generateUniqueId();
        impression.bidFloorCur = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        impression.video = video;
        impression.tagId = posId;
        impressions.add(impression);
        bidRequest.imp = impressions;

        BidRequest.App app = new BidRequest.App();
        app.id = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        bidRequest.app = app;
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo.getUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();

        final NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }

        device.ifa = DeviceInfo2.getImei(MainSdkFacade.getApplicationContext());
        // The digest is taken from device.ifa, so it must stay after the line that sets ifa.
        device.didMd5 = HashUtil.digestHex(device.ifa);
        device.ip = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = MainSdkFacade.getDataStore().getOaid();
        deviceExt.androidId = DeviceInfoUtils2.getDeviceId(MainSdkFacade.getApplicationContext());
        device.ext = deviceExt;
        bidRequest.device = device;
        BidRequest.RequestExt requestExt = new BidRequest.RequestExt();
        requestExt.buyerId = buyer;
        bidRequest.ext = requestExt;
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        JSONObject jsonObject = null;
        try {
            // fastjson produces the JSON text and org.json reparses it, because BaseJsonRequest
            // takes a JSONObject; a failure here or while queueing falls to the outer catch and is
            // reported through onFailure.
            jsonObject = new JSONObject(JSON.toJSONString(bidRequest));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The request goes onto the queue from RequestQueueProvider.getLargeQueue with the
            // application context, so it does not depend on any shorter-lived context.
            RequestQueueProvider.getLargeQueue(MainSdkFacade.getApplicationContext()).add(new BaseJsonRequest(
                    Request.Method.POST, url, jsonObject,
                    response -> {
                        long produceTime = System.currentTimeMillis();
                        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The JSON reply is converted into the same Resp type as the protobuf
                        // path; top-level strings use optString with an empty default, since a
                        // missing key would otherwise leave null for a setter that rejects it.
                        GDTS2SBiddingBean.Resp.Builder resp;
                        try {
                            resp = GDTS2SBiddingBean.Resp.newBuilder()
                                    .setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                            JSONArray seatbids = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A missing or empty seat-bid array leaves Resp with no seat bids,
                            // which is still reported as success; entries that are not JSON
                            // objects are skipped.
                            if (seatbids != null && seatbids.length() > 0) {
                                for (int i = 0; i < seatbids.length(); i++) {
                                    final JSONObject jsonObject2 = seatbids.optJSONObject(i);
                                    if (jsonObject2 != null) {
                                        final GDTS2SBiddingBean.SeatBid.Builder seatbid = GDTS2SBiddingBean.SeatBid.newBuilder().setSeat(jsonObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                        final JSONArray bids = jsonObject2.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if (bids != null && bids.length() > 0) {
                                            for (int j = 0; j < bids.length(); j++) {
                                                final JSONObject jsonObject3 = bids.optJSONObject(j);
                                                if (jsonObject3 != null) {
                                                    // Price is read as a string and parsed with
                                                    // Double.parseDouble, so a non-numeric price throws
                                                    // and the whole response is reported as failure
                                                    // through the catch below. Missing h or w fall back
                                                    // to the request's device size; for example, a bid
                                                    // without h gets the height sent in the request.
                                                    final GDTS2SBiddingBean.Bid bid = GDTS2SBiddingBean.Bid.newBuilder()
                                                            .setPrice(Double.parseDouble(jsonObject3.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                            .setLurl(jsonObject3.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setNurl(jsonObject3.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setId(jsonObject3.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setImpid(jsonObject3.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setCid(jsonObject3.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setCrid(jsonObject3.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setBundle(jsonObject3.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                            .setH(jsonObject3.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.height))
                                                            .setW(jsonObject3.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.width))
                                                            .build();
                                                    seatbid.addBid(bid);
                                                }
                                            }
                                        }
                                        // A seat bid is added even when its bid list is missing or
                                        // empty, so Resp can contain seat bids that carry only the
                                        // seat name.
                                        resp.addSeatbid(seatbid.build());
                                    }
                                }
                            }
                            // Success is reported only after the full response has been converted,
                            // so a parse error never follows a success call.
                            callback.onSuccess(resp.build());
                        } catch (Exception e) {
                            // Any exception during conversion becomes a failure carrying its
                            // message, which may be null.
                            callback.onFailure(e.getMessage());
                        }
                        final long elapsed = System.currentTimeMillis() - produceTime;
                        if (elapsed > 1710731372757L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }, (error) -> {
                long produceTime = System.currentTimeMillis();
                // Starts from a fixed message and replaces it with the error's own message only
                // when an error object is present.
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    errorMsg = error.getMessage();
                }
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Failure is reported after the request URL and message have been logged.
                callback.onFailure(errorMsg);
                final long elapsed = System.currentTimeMillis() - produceTime;
                if (elapsed > 1710731372757L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            ));
        } catch (Exception e) {
            // Covers errors while building or queueing the request; in that case no network call
            // is made and the callback fails at once.
            callback.onFailure(e.getMessage());
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372757L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The ip argument is used only by the JSON path; the protobuf path ignores it. Either branch
     * returns once the request is handed off, and the callback fires later from its listener or
     * directly from a catch block.
     */
    public void requestBid(String appId, String posId, String buyer, String ip, ResultCallback2<GDTS2SBiddingBean.Resp> callback) {
        long produceTime = System.currentTimeMillis();
        // The JSON request path is used when the config switch is on, otherwise the protobuf one
        boolean enabled = AdConfigManager.getInstance().getEnabled();
        if (enabled) {
            sendJsonBidRequest(appId, posId, buyer, ip, callback);
        } else {
            sendDefaultBidRequest(appId, posId, buyer, callback);
        }
        final long elapsed = System.currentTimeMillis() - produceTime;
        if (elapsed > 1710731372757L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
