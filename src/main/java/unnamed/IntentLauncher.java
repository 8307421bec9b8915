/*
 * Starts Android activities from URIs, schemes, packages or plain intents, and builds a tracking
 * request string. The URI and scheme openers check their input, build an intent with the NEW_TASK
 * flag and pass it to startIntentSafely, which turns any launch exception into a false result.
 * openMarketOrWeb chains two such attempts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentLauncher {
    public static boolean openSchemeUri(Context context, String scheme) {
        if (context == null || TextUtils.isEmpty(scheme)) {
            return false;
        }
        String schemeUri = StringDecoder.decode(new byte[]{}, new byte[]{}) + scheme;
        Uri uri = Uri.parse(schemeUri);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // setFlags replaces every flag with NEW_TASK, which Android requires when the context is
        // not an Activity, such as an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startIntentSafely(context, intent);
    }

    public static boolean openUri(Context context, String uriString) {
        if (context == null || TextUtils.isEmpty(uriString)) {
            return false;
        }

        Uri uri = Uri.parse(uriString);
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return startIntentSafely(context, intent);
        }
        return false;
    }

    public static void sendTrackingUrl(String url, String referrer, boolean firstLevel,
                                      boolean secondLevel, boolean thirdLevel, boolean option1, boolean option2) {
        String requestUrlFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // URLEncoder escapes reserved characters and turns spaces into plus signs, so the url
            // fits as one query value; a null url or an unknown charset name throws, and the empty
            // catch below swallows it.
            String encodedUrl = URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Arguments reach the template in this fixed order: encoded url, referrer, then the
            // five booleans, so the template's specifiers must follow that order.
            String requestUrl = String.format(requestUrlFormat,
                    encodedUrl,
                    referrer,
                    firstLevel,
                    secondLevel,
                    thirdLevel,
                    option1,
                    option2);
        } catch (Exception e) {

        }
    }

    public static void touchStats() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void openMarketOrWeb(Context context) {
        String marketUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        // This intent gets no NEW_TASK flag, so it can fail from a non-Activity context; in that
        // case the fallback runs through openSchemeUri, which does set the flag.
        Intent marketIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(marketUrl));
        if (!startIntentSafely(context, marketIntent)) {
            openSchemeUri(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean launchPackage(Context context, String packageName) {
        try {
            // A null context or a launch failure lands in the catch and yields false.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean startIntentSafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The outcome arrives in the activity's onActivityResult with this requestCode; false means
     * the start threw, not that the result was negative.
     */
    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void touchMetrics() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
