/*
 * Builds protobuf bidding requests, sends them by POST, and turns the replies into a Resp
 * delivered through a ResultCallback2. requestBid builds a BidRequest with one ad slot, whose id
 * joins the app secret, ad id and ad type. Its reply is mapped from the first returned ad into a
 * Resp. queryBidResult sends a Req carrying a token and a slot string, and passes the Resp it gets
 * back unchanged. In both methods the caller gets the outcome only through the listeners, which
 * call onSuccess, or onFailure with the error's message. InstanceHolder keeps one shared client.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * Sends CSJ server-to-server bidding requests.
 */
public final class BidApiClient extends BaseApiClient {

    /**
     * Passes the application context from MainSdkFacade to BaseApiClient, which makes it available
     * as the context field used when creating requests.
     */
    public BidApiClient() {
        super(MainSdkFacade.getApplicationContext());
    }

    /**
     * The nested holder class creates the shared instance only when InstanceHolder is first
     * accessed, and the JVM's class initialization guards that creation.
     */
    public static class InstanceHolder {
        public static final BidApiClient instance = new BidApiClient();
    }

    /**
     * Null token and ip values become empty strings before they go into the request. The request
     * ID is also taken from EventReporter6 and null-guarded the same way. This request enables
     * caching and expects a BidResponse; queryBidResult does neither.
     */
    public final void requestBid(String token,String adId, String adType, String ip, final ResultCallback2<CSJS2SBiddingBean.Resp> callback) {
        // This timing covers only building and sending the request, not the reply, which is
        // handled later in the listeners.
        long startTime2 = System.currentTimeMillis();
        long endTime3;
        ((ProtobufRequest) ProtobufRequest.create(context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .enableCache()
                .setMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(StringUtils.nullToEmpty(EventReporter6.lookupString()))
                        .setSdkToken(StringUtils.nullToEmpty(token))
                        .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setIp(StringUtils.nullToEmpty(ip))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                        .setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + MainSdkFacade.getAppSecret() +
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adId +
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                                        ).build())
                        .build())
                .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMethod(METHOD_POST)
                .setSuccessListener(response -> {
                    long startTime = System.currentTimeMillis();
                    // Converts the whole response to JSON text for the log, so the log holds every
                    // ad, not just the first one used below.
                    String json = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response);
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
                    CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder();
                    // Status code, reason and description are copied even when the response holds
                    // no ads, so the callback still gets them on an empty result.
                    builder.setStatusCode(response.getStatusCode())
                            .setReason(response.getReason())
                            .setDesc(response.getDesc());
                    // Only the first ad is read; any later ads in the response are ignored.
                    if (response.getAdsCount() > 0) {
                        // The integer price is divided by 100 as a double, so a price of 1250
                        // becomes 12.5.
                        builder.setPrice((double) response.getAds(0).getPrice() / 100);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta materialMeta = response.getAds(0).getCreative();
                        // Markup and notice URLs are copied only if the creative has at least one
                        // win or loss notice URL. Otherwise the Resp carries only the price.
                        if (materialMeta.getWinNoticeUrlCount() > 0 || materialMeta.getLossNoticeUrlCount() > 0) {
                            builder.setAdm(materialMeta.getAdm());
                            for (String url : materialMeta.getWinNoticeUrlList()) {
                                builder.addWinNoticeUrl(url);
                            }
                            for (String url : materialMeta.getLossNoticeUrlList()) {
                                builder.addLossNoticeUrl(url);
                            }
                        }
                    }
                    // The callback gets the built Resp whatever the status code is; callers must
                    // check the status code themselves to spot a refused bid.
                    callback.onSuccess(builder.build());

                    long endTime2 = System.currentTimeMillis();
                    long cost2 = endTime2 - startTime;
                    if (cost2 > 1710731372853L) {
                        System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long startTime = System.currentTimeMillis();
                    // Only the error's message reaches the caller, so that string is all the
                    // caller has to tell failures apart.
                    callback.onFailure(error.getMessage());
                    long endTime2 = System.currentTimeMillis();
                    long cost2 = endTime2 - startTime;
                    if (cost2 > 1710731372853L) {
                        System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build())
                .send();

        endTime3 = System.currentTimeMillis();
        long cost3 = endTime3 - startTime2;
        if (cost3 > 1710731372853L) {
            System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The data argument becomes the request token, with null turned into an empty string. The app
     * secret, platformId and secret are joined into a single slot entry without null checks, so a
     * null there shows up as the text "null". The URL comes from DeviceInfoUtils2.buildSignature
     * using the package secret.
     */
    public final void queryBidResult(
            String data,
            String platformId,
            String secret,
            final ResultCallback2<CSJS2SBiddingBean.Resp> callback
    ) {
        long startTime = System.currentTimeMillis();
        long endTime;
        ((ProtobufRequest) ProtobufRequest.create(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setMessage(
                        CSJS2SBiddingBean.Req.newBuilder()
                                .setToken(
                                        StringUtils.nullToEmpty(data)
                                ).addAdsLots(
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + MainSdkFacade.getAppSecret() +
                                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + platformId +
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) + secret
                                ).build()
                ).setUrl(
                        DeviceInfoUtils2.buildSignature(DeviceInfoUtils2.getPackageSecret(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                ).setMethod(METHOD_POST).setSuccessListener(resp -> {
            long startTime1 = System.currentTimeMillis();
            // The JSON conversion runs only when logging is enabled, so there is no cost to print
            // the response otherwise.
            if (AppLog.isLoggingEnabled()) {
                String json = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            }
            // Unlike requestBid, the response is already a Resp and is passed on unchanged.
            callback.onSuccess(resp);
            long endTime1 = System.currentTimeMillis();
            long cost = endTime1 - startTime1;
            if (cost > 1710731372853L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(error -> {
            long startTime1 = System.currentTimeMillis();
            callback.onFailure(error.getMessage());
            long cost = System.currentTimeMillis() - startTime1;
            if (cost > 1710731372853L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build()).send();
        endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1710731372853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns null, so BaseApiClient gets no base key from this client.
     */
    @Override
    public String getBaseKey() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1710731372853L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
