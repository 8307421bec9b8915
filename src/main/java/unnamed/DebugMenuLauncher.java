/*
 * Opens a debug menu after asking the user for a runtime permission through PermissionUtils. When
 * the permission is granted, it builds a series of DebugModel sections from the activity and
 * chains them into the registry returned by AdManagerProvider. It then appends an optional model
 * from the component manager and refreshes the registry. When the permission is denied, it shows a
 * toast, preceded by an exit dialog if any permission was denied permanently. The permission
 * screen is shown full screen through the theme hook.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugMenuLauncher {

    public static void showDebugMenu(Activity debugActivity) {
        // The rationale callback calls request.again(true), so the request is repeated without any
        // explanation step of its own.
        PermissionUtils.permission(
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, request) -> request.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel debugPackage = InformationDisplay.createDebugModel(debugActivity);
                        DebugCreateRoute debugCreateRoute = new DebugCreateRoute();
                        DebugModel route = debugCreateRoute.getDebugModel(debugActivity);
                        DebugCreateJump debugCreateJump = new DebugCreateJump();
                        DebugModel jump = debugCreateJump.getDebugModel(debugActivity);
                        DebugModel jumpAd = new DebugCreateJumpAd().getDebugModel(debugActivity);
                        DebugModel userInfo = InformationEdit.createDebugModel(debugActivity);
                        // The first model added is a new one built from the application with a
                        // single item from InformationEdit. The others follow in the order
                        // chained, and each addModel returns the registry so the calls can be
                        // chained.
                        DebugModelRegistry debugModelRegistry = AdManagerProvider.obtainManager(AppHelper.getApplication())
                                .addModel(DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createDebugItem(debugActivity)))
                                .addModel(jumpAd)
                                .addModel(debugPackage)
                                .addModel(route)
                                .addModel(jump)
                                .addModel(userInfo)
                                .addModel(FunctionSwitch.createDebugModel());
                        // The provider model may be null, so it is added only when present, and
                        // always after the fixed models.
                        DebugModel debugModel = ComponentManager.Companion.getInstance().getDebugProvider().getDebugModel();
                        if (debugModel != null) {
                            debugModelRegistry.addModel(debugModel);
                        }
                        // Refresh is called once, after all models are in place.
                        debugModelRegistry.refresh();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Permanently denied permissions trigger the exit dialog; the toast below
                        // is shown in every denied case, even after the dialog.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppHelper.showExitDialog(debugActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils.showToast(debugActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

}
