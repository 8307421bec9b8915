/*
 * Handles a request whose `url` argument is a JSON text rather than a link. It opens the SDK web
 * activity when the action field matches one expected value and an ad object is present. Fields of
 * that ad object are copied one by one into Intent extras, each with its own fallback. The whole
 * object and tracking data are then attached through `AdJsonHandler`. It returns true only after
 * `startActivity` returns normally. A mismatch returns false, and so does any exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebSchemeLauncher extends BaseChainHandler {
    @Override
    public boolean canHandle(Context ctx, String url) {
        long _method_enter = System.currentTimeMillis();
        try {
            try {
                // A plain link string is not valid JSON, so the constructor throws and the catch
                // below turns it into false.
                JSONObject j = new JSONObject(url);
                String adAction;
                adAction = j.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                JSONObject adJson = j.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // `optString` yields an empty string for a missing key, so the emptiness test also
                // covers an absent action. All three checks must pass before any intent is built.
                if (TextUtils.isEmpty(adAction) || !adAction.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || adJson == null) {
                    return false;
                }
                // `optInt` gives 0 when the key is missing or not numeric, so a malformed id still
                // launches with id 0.
                int adId = adJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The link is read once and reused for two extras and for the tracking call
                // further down.
                String link = adJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), link);
                // Flags with a true fallback stay on unless the ad JSON sets them false. Those
                // with a false fallback stay off unless set true.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));

                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));

                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));

                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));

                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                // Missing home page or brand fields become empty strings rather than null extras.
                String homePage = adJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String pageBrand = adJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), homePage);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), pageBrand);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), link);
                // `ctx` may be an application or service context. Starting an activity from a
                // non-Activity context without this flag throws, which would fall into the catch.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // `optBoolean` without a fallback returns false when the key is missing or not a
                // boolean.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The full ad object is passed along besides the individual fields, so the
                // activity can read values not copied above.
                AdJsonHandler.putJsonExtra(intent, adJson);
                AdJsonHandler.putTrackingExtras(
                        intent,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        link
                );
                // An explicit class target means the intent reaches only this activity, regardless
                // of the extras.
                intent.setClass(ctx, YGSdkWebActivity.class);
                ctx.startActivity(intent);
                return true;
            } catch (Exception e) {
                // Failures from parsing and from `startActivity` alike end here, and the method
                // then returns false.
                e.printStackTrace();
            }
            return false;
        }finally {
            long _method_duration = System.currentTimeMillis() - _method_enter;
            if(_method_duration>1710731372572L){
                System.out.println(_method_duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
