/*
 * Requests a runtime permission through PermissionUtils and, once it is granted, registers two
 * debug models with the ad manager of the application and refreshes it. The rationale listener
 * continues the request at once. The theme callback makes the library's request activity full
 * screen. Denial shows a toast, preceded by an exit dialog when some permission was denied
 * forever.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionHelper {
    public static void requestDebugPermission(final Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public final void rationale(UtilsTransActivity activity2, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // Continues the request straight away instead of showing any explanation
                        // to the user first.
                        shouldRequest.again(true);
                    }
                }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel debugModel = InformationDisplay.createDebugModel(activity);
                        // The second model runs SdkInformationDisplay.display on the same activity
                        // when triggered; both models are added before the single refresh call.
                        DebugModel model = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), new Runnable() {
                            @Override
                            public final void run() {
                                SdkInformationDisplay.display(activity);
                            }
                        });
                        AdManagerProvider.obtainManager(AppHelper.getApplication())
                                .addModel(debugModel)
                                .addModel(model)
                                .refresh();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // An exit dialog is added only for permissions denied forever, with false
                        // as its third argument; the toast below is shown on every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppHelper.showExitDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public final void onActivityCreate(Activity activity2) {
                        // Applied to the library's own request activity, not to the caller's
                        // activity.
                        ScreenUtils.setFullScreen(activity2);
                    }
                })
                .request();
    }
}
