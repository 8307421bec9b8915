/*
 * Turns the connection type reported by NetworkUtils.getNetworkType into a decoded label string.
 * describeNetwork times its own work and prints the elapsed milliseconds with a decoded suffix
 * only when they exceed a fixed threshold. The Context argument is not read.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkInfoHelper {

    /**
     * 描述网络状态
     * @param application 上下文
     * @return 网络类型描述数据
     */
    public static String describeNetwork(Context application) {
        // The start time is taken before the network type lookup, so each branch measures the
        // lookup plus the decoding of its label.
        long currentTimeMillis = System.currentTimeMillis();
        NetworkUtils.NetworkType nType = NetworkUtils.getNetworkType();
        String result;
        // Each listed NetworkType returns its own decoded label, and the branches differ only in
        // which label they decode. The method returns from inside every case, so nothing follows
        // the switch.
        switch (nType) {
            case NETWORK_ETHERNET:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long difference = System.currentTimeMillis() - currentTimeMillis;
                // The elapsed time is compared with the fixed value 1710731372681L. The difference
                // plus a decoded suffix is printed to standard output only when it is larger;
                // otherwise the label is returned directly.
                if (difference > 1710731372681L) {
                    System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            case NETWORK_WIFI:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The difference variable declared in the first case is reused here, since all
                // cases share one switch scope.
                difference = System.currentTimeMillis() - currentTimeMillis;
                if (difference > 1710731372681L) {
                    System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            case NETWORK_4G:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                difference = System.currentTimeMillis() - currentTimeMillis;
                if (difference > 1710731372681L) {
                    System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            case NETWORK_3G:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                difference = System.currentTimeMillis() - currentTimeMillis;
                if (difference > 1710731372681L) {
                    System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            case NETWORK_2G:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                difference = System.currentTimeMillis() - currentTimeMillis;
                if (difference > 1710731372681L) {
                    System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            case NETWORK_UNKNOWN:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                difference = System.currentTimeMillis() - currentTimeMillis;
                if (difference > 1710731372681L) {
                    System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            case NETWORK_NO:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                difference = System.currentTimeMillis() - currentTimeMillis;
                if (difference > 1710731372681L) {
                    System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            // The default case covers any NetworkType constant without its own case and returns a
            // separate decoded label, so the method never returns null from an unmatched type.
            default:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                difference = System.currentTimeMillis() - currentTimeMillis;
                if (difference > 1710731372681L) {
                    System.out.println(difference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
        }
    }
}
