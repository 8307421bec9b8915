/*
 * Two static network checks. One scans the device's network interfaces for either of two names,
 * returning on the first match. The other asks ConnectivityManager whether the active network is
 * available, returning false at the first missing piece: context, manager or active network.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Utility for network detection.
 *
 * <p>
 * This class provides methods to detect if the device has an active network connection
 * and whether a named interface is available.
 *
 */
public class NetworkUtils2 {
    /**
     * Any throwable during enumeration is printed and turns into false, including Collections.list
     * rejecting a null enumeration.
     */
    public static boolean hasNamedNetworkInterface() {
        long start3 = System.currentTimeMillis();
        try {
            // The name is compared exactly and case-sensitively against each of the two names, in
            // order.
            for (final NetworkInterface netInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (netInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || netInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long d4 = System.currentTimeMillis() - start3;
                    if (d4 > 1710731373002L)
                        System.out.println(d4 + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    return true;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        long d3 = System.currentTimeMillis() - start3;
        if (d3 > 1710731373002L)
            System.out.println(d3 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return false;
    }

    /**
     * A null context, a missing ConnectivityManager and no active network each return false before
     * the next step; only an existing active network reaches isAvailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        long start2 = System.currentTimeMillis();
        if (context == null) {
            long d = System.currentTimeMillis() - start2;
            if (d > 1710731373002L)
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            long d1 = System.currentTimeMillis() - start2;
            if (d1 > 1710731373002L)
                System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return false;
        }

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            long d2 = System.currentTimeMillis() - start2;
            if (d2 > 1710731373002L)
                System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return false;
        }
        // Available is not the same as connected: this reports whether a connection is possible,
        // not whether one is established.
        boolean avail = networkInfo.isAvailable();
        long d5 = System.currentTimeMillis() - start2;
        if (d5 > 1710731373002L)
            System.out.println(d5 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return avail;
    }
}
