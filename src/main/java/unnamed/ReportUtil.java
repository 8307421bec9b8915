/*
 * Builds small JSON argument objects and hands each to EventReporter6.sendReport under a decoded
 * event name. reportPair and reportPairAlt each put an item and a position type under two keys.
 * reportValue puts one value, plus the configured channel when it is set. Nested interfaces group
 * decoded event names and parameter keys, along with int codes for positions, errors and statuses.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtil {

    /**
     * 上报双参数
     */
    public static void reportPair(int positionType, int item) {
        long startTime = System.currentTimeMillis();
        JSONObject args = new JSONObject();
        // A JSONException is only printed; the report is still sent with whatever keys were added
        // before the failure.
        try {
            args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item);
            args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter6.sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), args);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372671L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same steps as reportPair, but its keys and event name come from its own decode
     * calls.
     */
    public static void reportPairAlt(int positionType, int item) {
        long startTime = System.currentTimeMillis();
        JSONObject args = new JSONObject();
        try {
            args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item);
            args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter6.sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), args);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372671L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报单参数
     */
    public static void reportValue(int value) {
        long startTime = System.currentTimeMillis();
        JSONObject args = new JSONObject();

        try {
            args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

            // The channel key is added only for a non-empty channel; a null or empty channel
            // leaves it out of the arguments.
            if (!TextUtils.isEmpty(MainSdkFacade.getConfig().getChannel())) {
                args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), MainSdkFacade.getConfig().getChannel());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter6.sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), args);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372671L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These string constants are computed, not compile-time values, so each is decoded once, when
     * its interface is first initialised.
     */
    public interface ReportEvents {
        String EVENT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface ReportParams {
        String PARAM_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PARAM_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PARAM_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PARAM_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Position types run 1 to 4, error codes 1 to 6 and status codes 1 to 2, all as plain int
     * constants.
     */
    public interface PositionTypes {
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;

        int TYPE_4 = 4;
    }

    public interface ErrorCodes {
        int ERROR_1 = 1;
        int ERROR_2 = 2;
        int ERROR_3 = 3;

        int ERROR_4 = 4;
        int ERROR_5 = 5;
        int ERROR_6 = 6;
    }

    public interface StatusCodes {
        int STATUS_1 = 1;
        int STATUS_2 = 2;
    }
}
