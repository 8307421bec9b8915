/*
 * Abstract ad loader that adds bid reporting and request helpers on top of AdLoader.
 * reportReflectedFields reads bid values by reflection from an object a subclass supplies through
 * createReflectTarget and pushes them into AdReporter2's static setters. buildRequestParameters
 * feeds cached bid info from BidRecordCache into the request builder. parseRatio and getRatioLabel
 * share cachedRatio, so the label follows the most recent parseRatio call, or the initial value if
 * none has run. isStatusFive, based on the inherited loadState, steers both the label and the
 * bid-info lookup.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class ReportingAdLoader extends AdLoader {
    private static final double PARSE_ERROR_RATIO = -2.0;
    private static final double NEGATIVE_ONE = -1.0;
    private static final double MIN_POSITIVE_RATIO = 4.9E-324;
    /**
     * Holds the last parseRatio outcome: -1.0 for null or empty input, -2.0 when parsing fails,
     * otherwise the parsed number divided by 100. Its starting value is Double.MIN_VALUE, the same
     * 4.9E-324 that getRatioLabel tests, so that branch is what it picks before parseRatio runs.
     */
    private double cachedRatio = Double.MIN_VALUE;

    public ReportingAdLoader(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 listener, AdSlotState adSlotState, String slotId) {
        super(context, dataSource, positionConfig, listener, adSlotState, slotId);
    }

    /**
     * Reports the loader as usable unconditionally; no loader state is consulted.
     */
    @Override
    public boolean isAvailable() {
        long startTs = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1710731372951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // Subclasses return the SDK object whose fields are read and reported.
    public Object createReflectTarget() throws Throwable {
        long startTs = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1710731372951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null target makes reportReflectedFields skip reflection and send null for every
        // reported value, so subclasses must override this for any bid data to reach the reporter.
        return null;
    }

    /**
     * Reads six fields from the target through ReflectUtils, keeps the five that hold Strings and
     * logs them with the sixth, which is only logged. Afterwards it always pushes those five to
     * AdReporter2, so a missing target or a non-String field overwrites the earlier reported value
     * with null.
     */
    @Override
    public void reportReflectedFields() {
        long startTs = System.currentTimeMillis();
        String tagid = null;
        String secBid = null;
        String secPrice = null;
        String prevDmpPrice = null;
        String maxBid = null;
        Object target = null;
        try {
            target = createReflectTarget();
        } catch (Throwable th) {
            LogUtil2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (target != null) {
            ReflectUtils reflectUtils = ReflectUtils.reflect(target);
            Object tagidObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object secBidObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object secPriceObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object prevDmpPriceObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object maxBidObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object weightBid = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // Only String values are kept; a boxed number or other type is discarded rather than
            // converted, leaving that value null.
            if (tagidObj instanceof String) {
                tagid = (String) tagidObj;
            }
            if (secBidObj instanceof String) {
                secBid = (String) secBidObj;
            }
            if (secPriceObj instanceof String) {
                secPrice = (String) secPriceObj;
            }
            if (prevDmpPriceObj instanceof String) {
                prevDmpPrice = (String) prevDmpPriceObj;
            }
            if (maxBidObj instanceof String) {
                maxBid = (String) maxBidObj;
            }
            LogUtil2.debug(TAG, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tagid).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(secBid).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(secPrice).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(prevDmpPrice).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(maxBid).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(weightBid).toString());
        }
        AdReporter2.setSecPrice(secPrice);
        AdReporter2.setMaxBid(maxBid);
        AdReporter2.setPrevDmpPrice(prevDmpPrice);
        AdReporter2.setSecBid(secBid);
        AdReporter2.setTagid(tagid);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1710731372951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses among four branches by exact comparison with cachedRatio: -1.0 for missing input,
     * the initial Double.MIN_VALUE, which isStatusFive splits further, and a catch-all covering
     * parsed values and the -2.0 parse-failure marker. Exact == works because these values are
     * assigned as constants, not computed.
     */
    public final String getRatioLabel() {
        String tip;
        long startTs = System.currentTimeMillis();
        if (this.cachedRatio == -1.0d) {
            tip = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (this.cachedRatio == 4.9E-324d) {
            if (isStatusFive()) {
                tip = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                tip = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            tip = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1710731372951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tip;
    }

    /**
     * Returns an empty map for a null loader. Otherwise it stores the eCPM scaled by 100 and
     * truncated toward zero, e.g. 1.237 gives 123 and 0.009 gives 0; a product beyond int range
     * saturates at Integer.MAX_VALUE or MIN_VALUE through the cast.
     */
    public HashMap<String, Object> buildReportMap(AdLoader loader) {
        long startTs = System.currentTimeMillis();
        HashMap<String, Object> map = new HashMap<>();
        if (loader != null) {
            Integer p1 = Integer.valueOf((int) (loader.getEcpm() * 100.0d));
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p1);
            // The source URL string is matched against six decoded constants in order, mapping to
            // codes 1 to 5 and 9; anything else, including a null URL, gets 10, so 6 to 8 never
            // appear.
            String sourceCode = loader.getSource().getUrl();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceCode)) {
                Integer p2 = Integer.valueOf(1);
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceCode)) {
                p1 = Integer.valueOf(2);
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceCode)) {
                p1 = Integer.valueOf(3);
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceCode)) {
                p1 = Integer.valueOf(4);
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceCode)) {
                p1 = Integer.valueOf(5);
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceCode)) {
                p1 = Integer.valueOf(9);
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p1);
            } else {
                p1 = Integer.valueOf(10);
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p1);
            }
        }
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1710731372951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Returns and caches the result. For example "250" gives 2.5, null or "" gives -1.0, and "abc"
     * or " " makes parseDouble throw, giving -2.0; "NaN" parses, and NaN divided by 100 stays NaN,
     * which getRatioLabel treats as its catch-all case.
     */
    public final double parseRatio(@Nullable String ratioString) {
        long startTs = System.currentTimeMillis();
        if (ratioString == null || ratioString.isEmpty()) {
            this.cachedRatio = -1.0d;
        } else {
            try {
                this.cachedRatio = Double.parseDouble(ratioString);
                this.cachedRatio /= 100.0d;
            } catch (Exception e) {
                this.cachedRatio = PARSE_ERROR_RATIO;
            }
        }
        double ratio = this.cachedRatio;
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1710731372951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }

    /**
     * Always returns a new builder. Cached bid info is looked up by the loader's ad position type
     * and isStatusFive; when found, four of its entries are copied into the builder's custom
     * extension pairs and the whole map's string form goes to AdReporter2. Without cached info the
     * builder comes back empty and the reporter keeps its previous bid info.
     */
    public RequestParameters.Builder buildRequestParameters() {
        long startTs = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> bidinfo = BidRecordCache.getInstance().getBidInfo(getAdPosType(), isStatusFive());
        LogUtil2.verbose(TAG, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.slotId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isStatusFive()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.requestId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(bidinfo != null ? bidinfo.toString() : "").toString());
        if (bidinfo != null) {
            RequestParameters.Builder addCustExt = builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidinfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            addCustExt = addCustExt.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidinfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            addCustExt = addCustExt.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidinfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            addCustExt.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidinfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            AdReporter2.setBidInfo(bidinfo.toString());
        }
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1710731372951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * True only when the inherited loadState is exactly 5; getRatioLabel and
     * buildRequestParameters both branch on this.
     */
    public final boolean isStatusFive() {
        long startTs = System.currentTimeMillis();
        boolean ret = this.loadState == 5;
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1710731372951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Builds a text dump of the object's class name followed by each field declared directly on
     * that class, superclass fields excluded, one name-value pair per line. If reading a field
     * still fails with IllegalAccessException after setAccessible, its value prints as null. A
     * null object throws at getClass.
     */
    public String dumpFields(Object object) {
        long startTs = System.currentTimeMillis();
        Class clz = object.getClass();
        StringBuilder sb = new StringBuilder();
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(clz.getName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(lineSeparator);
        // Static fields are listed too, since getDeclaredFields returns them and field.get ignores
        // the instance for them.
        for (Field field : clz.getDeclaredFields()) {
            field.setAccessible(true);
            sb.append("  ");
            sb.append(field.getName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object fieldValue = null;
            try {
                fieldValue = field.get(object);
            } catch (IllegalAccessException e) {
            }
            sb.append(fieldValue);
            sb.append(lineSeparator);
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sb2 = sb.toString();
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1710731372951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

    /**
     * A null listener is ignored. An AdListener receives onError with a DebugItem carrying status
     * and message; any other listener gets only onAdFailed, so the status and message are dropped
     * for it.
     */
    public void notifyListener(int status, String errorMsg) {
        long startTs = System.currentTimeMillis();
        if (this.listener != null) {
            if (this.listener instanceof AdListener) {
                ((AdListener) this.listener).onError(new DebugItem(status, errorMsg));
            } else {
                this.listener.onAdFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1710731372951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
