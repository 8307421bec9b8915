/*
 * Builds a debug-permission flow for one activity and maps a device prefix to a matching string.
 * resolvePermissionState reads the prefix from DeviceInfoHelper and checks it against a fixed
 * chain of candidates. requestDebugPermission asks for a permission through PermissionUtils: a
 * grant registers a debug model and refreshes it, and a denial warns the user.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionHelper2 {

    /**
     * Held for the life of the helper; the callbacks use it to build the info item and to show the
     * exit dialog and the toast.
     */
    private Activity activity;

    public DebugPermissionHelper2(Activity activity) {
        this.activity = activity;
    }

    /**
     * The candidates are checked in order, and the first one equal to the prefix picks the return
     * value; with no match the result is "".
     */
    public static String resolvePermissionState() {
        String s = DeviceInfoHelper.getPrefix(true);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ConfigConstants2.configText45.equals(s)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return "";
    }

    public void requestDebugPermission() {
        // The rationale handler calls request.again(true) so the request is made again after the
        // rationale, and the theme callback puts the permission screen into full screen.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, request) -> request.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        // The registry comes from the application-level provider, so the model
                        // added here is not tied to this activity.
                        DebugModelRegistry adLoadManager = AdManagerProvider.obtainManager(AppHelper.getApplication());
                        adLoadManager.addModel(DebugModel.newDebugModel(
                                        AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(InformationEdit.buildInfo(activity))).refresh();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // Only a permanent denial opens the exit dialog; the toast below shows on
                        // every denial.
                        if (!deniedForever.isEmpty()) {
                            AppHelper.showExitDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).theme(ScreenUtils::setFullScreen).request();
    }
}
