/*
 * Posts a map as a URL-encoded form and logs the server's reply line by line. openConnection gives
 * each connection a 3-second connect timeout and a 3-second read timeout. For HTTPS it also sets a
 * socket factory from an SSLContext of the decoded protocol. postForm then encodes the map, writes
 * it and reads the response to the end. Calls block the calling thread and throw on network or TLS
 * failures.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class SslHttpUtil {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passed to SSLContext.init, where a null array makes init use the platform's default trust
     * managers.
     */
    private static final TrustManager[] trustManagers = null;
    /**
     * Used for both the connect and the read timeout, in milliseconds.
     */
    private static final int TIMEOUT_MS = 3000;

    private static URLConnection openConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URLConnection openConnection = url.openConnection();
        if (openConnection instanceof HttpsURLConnection) {
            SSLContext sSLContext = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An empty KeyManager array means no client certificate is offered.
            sSLContext.init(new KeyManager[0], trustManagers, new SecureRandom());
            SSLSocketFactory socketFactory = sSLContext.getSocketFactory();
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) openConnection;
            // Only this connection gets the factory; the default for other HttpsURLConnections is
            // unchanged.
            httpsURLConnection.setSSLSocketFactory(socketFactory);
        }
        openConnection.setConnectTimeout(TIMEOUT_MS);
        openConnection.setReadTimeout(TIMEOUT_MS);
        return openConnection;
    }

    /**
     * Keys and values must be Strings; any other type fails the cast, and a null value throws in
     * URLEncoder. Pairs are joined in the map's iteration order, so {a=1, b=x y} becomes
     * a=1&b=x+y.
     */
    public static void postForm(Map<?, ?> map, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        URLConnection openConnection = openConnection(url);
        StringBuilder sb = new StringBuilder();
        Iterator<?> it = map.keySet().iterator();
        while (it.hasNext()) {
            // The separator goes before every pair except the first.
            if (sb.length() != 0) {
                sb.append('&');
            }
            String key = (String) it.next();
            sb.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{})));
            sb.append('=');
            sb.append(URLEncoder.encode((String) map.get(key), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        // Must come before getOutputStream. Writing the body is what turns an HTTP connection's
        // request into a POST.
        openConnection.setDoOutput(true);
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openConnection.getOutputStream());
        String tag = LOG_TAG;
        LogUtil2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        outputStreamWriter.write(sb.toString());
        outputStreamWriter.flush();
        // Closing the writer finishes the body. Only after that does getInputStream run, and it
        // waits for the response.
        outputStreamWriter.close();
        LogUtil2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads with the platform default charset, logs each line and closes the reader once
        // readLine returns null.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openConnection.getInputStream()));
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
                bufferedReader.close();
                return;
            }
            LogUtil2.debug(LOG_TAG, readLine);
        }
    }
}
