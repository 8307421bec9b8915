/*
 * Finds the device's IPv4 address as a string, choosing the method by the active network's type.
 * getIpAddress2 checks for a connected network first. On mobile it scans the network interfaces
 * through getLocalIpv4Address; on Wi-Fi it reads WifiManager's integer address and formats it with
 * intToIp. Every other case returns null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 获取IP 地址
 */
public class NetworkAddressUtil {

    /**
     * The lowest byte is the first octet; for example 0x0100A8C0 yields 192, 168, 0 and 1 in that
     * order. The & 0xFF mask keeps each octet in 0 to 255 even though >> copies the sign bit.
     */
    public static String intToIp(int ip) {
        return (ip & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ((ip >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ((ip >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (ip >> 24 & 0xFF);
    }
    public static String getLocalIpv4Address() {
        // The service name comes from a decoded string, and the result is cast to
        // ConnectivityManager.
        ConnectivityManager manager = (ConnectivityManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // Only a connected mobile network is scanned; anything else falls through to null.
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            try {
                for (Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces(); networkInterfaces.hasMoreElements(); ) {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    for (Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses(); inetAddresses.hasMoreElements(); ) {
                        InetAddress inetAddress = inetAddresses.nextElement();
                        // Returns the first non-loopback IPv4 address in enumeration order across
                        // all interfaces, skipping IPv6 addresses.
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }

            } catch (SocketException e) {
                // A socket error is only printed, and the method then returns null.
                e.printStackTrace();
            }

        }
        return null;
    }


    public static String getIpAddress2() {
        ConnectivityManager manager = (ConnectivityManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return getLocalIpv4Address();
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // The integer from WifiInfo is passed straight to intToIp, which reads the first
                // octet from the low byte.
                return intToIp(wifiInfo.getIpAddress());
            }
        }
        return null;
    }
}
