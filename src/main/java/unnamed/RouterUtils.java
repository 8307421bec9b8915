/*
 * Navigates through ARouter by URI, optionally with transition animations, and reports failures. A
 * thrown exception becomes a toast posted through ThreadHelper, showing the exception message in
 * debug builds and fixed text otherwise. A route that cannot be found goes through onRouteLost to
 * a SensorsData event, which is sent only outside debug mode. Fragments can also be fetched by
 * path, and one fixed route can be opened with parameters.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouterUtils {

    public static void navigateToUri(String uri,Context context){
        DebugFlags.isDebug();
        // An empty URI is ignored with no toast or tracking.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        //尝试路由
        try {
            ARouter.getInstance().build(Uri.parse(uri))
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            //跳转成功
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            // Routes that resolve to nothing are reported through onRouteLost
                            // rather than throwing.
                            onRouteLost(postcard);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (DebugFlags.isDebug()) {
                ThreadHelper.postToMain(() -> ToastUtils.showToast(context, e.getMessage()));
            } else {
                ThreadHelper.postToMain(() -> ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    /**
     * Same flow as navigateToUri, with the enter and exit animations applied to the postcard
     * before navigating.
     */
    public static void navigateWithTransition(String uri ,Activity activity,int enterAnim,int exitAnim){
        DebugFlags.isDebug();
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        //尝试路由
        try {
            ARouter.getInstance().build(Uri.parse(uri))
                    .withTransition(enterAnim, exitAnim)
                    .navigation(activity, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            //跳转成功
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            onRouteLost(postcard);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // The failure toast is shown with the activity's application context.
            Context context = activity.getApplicationContext();
            if (DebugFlags.isDebug()) {
                ThreadHelper.postToMain(() -> ToastUtils.showToast(context, e.getMessage()));
            } else {
                ThreadHelper.postToMain(() -> ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    public static void onRouteLost(Postcard postcard) {
        trackLostRoute(postcard);
    }

    public static Fragment getFragment(String relativePath) {
        // Navigation without a context returns the route's target; a target that is not a Fragment
        // makes the cast throw, and a null result is returned as null.
        return (Fragment) ARouter.getInstance().build(relativePath).navigation();
    }

    private static void trackLostRoute(Postcard postcard) {
        Uri uri = postcard.getUri();
        // Debug builds and postcards without a URI send no event.
        if (DebugFlags.isDebug() || uri == null)
            return;
        try {
            JSONObject jsonObject = new JSONObject();
            // The event holds the lost URI as text plus one fixed field.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * No callback is passed here, so a lost route is not tracked and any exception reaches the
     * caller instead of becoming a toast.
     */
    public static void navigateWithParams(String targetUri,String targetName){
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                //携带参数
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), targetName)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), targetUri)
                .navigation();
    }
}
