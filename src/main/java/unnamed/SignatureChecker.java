/*
 * Computes a hex digest of the app's first signing certificate and either reports it or checks it.
 * getCertificateDigest reads the certificate from PackageManager, hashes its encoded form with the
 * requested algorithm and formats the result through bytesToHex. reportSignature posts that digest
 * together with the app channel and secret, and does so only when MainSdkFacade.isDebugMode()
 * returns true. verifySignature encodes the digest with Convert.encode and compares it to the
 * expected value.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * APK 签名验证工具类。
 * 支持签名上报和签名一致性校验。
 */
public final class SignatureChecker {
    /**
     * 上报当前应用签名摘要，并根据服务端返回结果记录日志。
     *
     * @param context 上下文对象
     */
    public static void reportSignature(Context context) {
        long ll = System.currentTimeMillis();
        // When debug mode is off, the method returns before any certificate lookup or network
        // request.
        if (!MainSdkFacade.isDebugMode()) {
            long lll = System.currentTimeMillis() - ll;
            if (lll > 1710731372583L) {
                System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            final String signDigest = getCertificateDigest(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

            final JSONObject jsonObject = new JSONObject();

            // JSONException is caught here so that a failing put still sends the body with
            // whatever fields were already added.
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), MainSdkFacade.getAppChannel(MainSdkFacade.getApplicationContext()));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), MainSdkFacade.getAppSecret());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signDigest);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The base URL is one of two decoded strings, chosen by whether AppConfig3's timeout
            // value is exactly 0.
            final String urlBase = ModuleRegistry.getModule(AppConfig3.class).getTimeoutValue() == 0
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            final String url = DeviceInfoUtils2.buildSignature(urlBase, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // DefaultRetryPolicy takes the initial timeout, the maximum number of retries and the
            // backoff multiplier, so a failed attempt is retried once.
            JsonRequester jsonRequester = (JsonRequester) JsonRequester.newBuilder(context)
                    .setUrl(url)
                    .setBody(jsonObject)
                    .setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                    .setSuccessListener(response -> {
                        long l1 = System.currentTimeMillis();
                        // optInt returns -1 when the field is missing or not a number, so only a
                        // value of exactly 1 goes to the error log and every other response is
                        // logged as info.
                        final int res = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                        if (res == 1) {
                            AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long l2 = System.currentTimeMillis() - l1;
                        if (l2 > 1710731372583L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(error -> {
                        long l1 = System.currentTimeMillis();
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l2 = System.currentTimeMillis() - l1;
                        if (l2 > 1710731372583L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .build();
            jsonRequester.send();
        } catch (Exception ignored) {}

        long lll = System.currentTimeMillis() - ll;
        if (lll > 1710731372583L) {
            System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 校验当前 APK 的签名是否与给定的目标签名一致。
     *
     * @param context     上下文对象
     * @param targetSign  目标签名
     * @return true 表示签名一致或校验异常，false 表示签名不一致或目标签名为空
     */
    public static boolean verifySignature(Context context, String targetSign) {
        long ll = System.currentTimeMillis();
        SdkGuard.check(2);
        // A null or empty target fails at once, before any package lookup.
        if (targetSign == null || targetSign.length() == 0) {
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long lll = System.currentTimeMillis() - ll;
            if (lll > 1710731372583L) {
                System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            // The raw colon-separated digest is passed through Convert.encode first, so targetSign
            // has to be in that encoded form; TextUtils.equals also treats two nulls as equal.
            final String signDigest = Convert.encode(getCertificateDigest(context, StringDecoder.decode(new byte[]{}, new byte[]{})));
            boolean r = TextUtils.equals(signDigest, targetSign);
            long lll = System.currentTimeMillis() - ll;
            if (lll > 1710731372583L) {
                System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        } catch (Exception ignored) {}
        long lll = System.currentTimeMillis() - ll;
        if (lll > 1710731372583L) {
            System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 将二进制数组格式化为冒号分割的十六进制字符串，如 "AB:CD:EF"
     *
     * @param bytes 数据字节数组
     * @return 冒号分割的大写十六进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        long l = System.currentTimeMillis();
        final StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // A negative byte is sign-extended to an int, e.g. (byte) 0xAB is -85, giving
            // "ffffffab", which the next lines cut to "ab" and turn into "AB"; a one-character
            // result such as "a" for 10 gets the decoded prefix added instead.
            String sHex = Integer.toHexString(bytes[i]);
            int len = sHex.length();
            if (len == 1) sHex = StringDecoder.decode(new byte[]{}, new byte[]{}) + sHex;
            if (len > 2) sHex = sHex.substring(len - 2, len);
            hex.append(sHex.toUpperCase());
            // The colon goes between bytes only, so {0xAB, 0xCD} gives "AB:CD" and an empty array
            // gives "".
            if (i < bytes.length - 1) hex.append(':');
        }
        String ret = hex.toString();
        long ll = System.currentTimeMillis() - l;
        if (ll > 1710731372583L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 获取当前应用签名证书的摘要值
     *
     * @param context  Android 上下文对象
     * @param sign     摘要算法名称
     * @return 签名的摘要字符串
     * @throws Exception 如果发生错误（如包名无效、算法不存在）
     */
    private static String getCertificateDigest(Context context, String sign) throws Exception {
        long l = System.currentTimeMillis();
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                context.getPackageName(),
                PackageManager.GET_SIGNATURES
        );
        // Only the first signer is used; a missing or empty signatures array throws here, and the
        // callers catch it.
        byte[] certBytes = packageInfo.signatures[0].toByteArray();
        InputStream inputStream = new ByteArrayInputStream(certBytes);
        // The certificate type name is a decoded string, and the parsed result is cast to
        // X509Certificate.
        CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        X509Certificate cert = (X509Certificate) cf.generateCertificate(inputStream);
        // getEncoded returns the certificate's DER bytes, so the digest covers the whole
        // certificate rather than only its public key.
        String ret = bytesToHex(MessageDigest.getInstance(sign).digest(cert.getEncoded()));
        long ll = System.currentTimeMillis() - l;
        if (ll > 1710731372583L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public interface ConfigKeys {
        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
