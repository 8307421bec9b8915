package unnamed;

/**
 * The app's WeChat pay order, field for field the WeChat PayReq it is sent as.
 */
public class PayParams {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
