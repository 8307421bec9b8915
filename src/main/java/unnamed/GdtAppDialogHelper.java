/*
 * Shows the GDT SDK's open-or-install app dialog, stores its returned result in a static field,
 * and later uses that field to tell an ApkTypeHandler whether to treat the APK as INSTALL or OPEN.
 * Every step reports two codes through logEventTask. The first is 0 when NO_APP is applied, 1 with
 * INSTALL and 2 with OPEN. The second is -100 right after the dialog is shown, 0 on the applyType
 * path and 1 on the applyTypeLegacy path. The button callback reads whatever lastDialogResult
 * holds when it fires.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class GdtAppDialogHelper {

    /**
     * Holds the value last returned by showOpenOrInstallAppDialog, and is -100 until the dialog
     * has been shown once; being static, it is shared by every handler.
     */
    private static int lastDialogResult = -100;

    private static void applyInstallOrOpenType(ApkTypeHandler handler) {
        long _enter220 = System.currentTimeMillis();
        // Only a stored result of 1 selects INSTALL; any other value, including the initial -100
        // and 0, selects OPEN.
        if (lastDialogResult == 1) {
            handler.applyType(GdtApkType.Type.INSTALL);
            logEventTask(1, 0);
        } else {
            handler.applyType(GdtApkType.Type.OPEN);
            logEventTask(2, 0);
        }
        long _dur220 = System.currentTimeMillis() - _enter220;
        if (_dur220 > 1710731372773L) {
            System.out.println(_dur220 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void applyInstallOrOpenTypeV1(ApkTypeHandler handler) {
        long _enter221 = System.currentTimeMillis();
        // Reached for every button value except 1; it uses the legacy handler call and logs 1 as
        // the second code.
        applyType(handler);
        long _dur221 = System.currentTimeMillis() - _enter221;
        if (_dur221 > 1710731372773L) {
            System.out.println(_dur221 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void applyInstallOrOpenTypeV2(ApkTypeHandler handler) {
        long _enter222 = System.currentTimeMillis();
        applyInstallOrOpenType(handler);
        long _dur222 = System.currentTimeMillis() - _enter222;
        if (_dur222 > 1710731372773L) {
            System.out.println(_dur222 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private static void applyType(ApkTypeHandler handler) {
        long _enter223 = System.currentTimeMillis();
        if (lastDialogResult == 1) {
            handler.applyTypeLegacy(GdtApkType.Type.INSTALL);
            logEventTask(1, 1);
        } else {
            handler.applyTypeLegacy(GdtApkType.Type.OPEN);
            logEventTask(2, 1);
        }
        long _dur223 = System.currentTimeMillis() - _enter223;
        if (_dur223 > 1710731372773L) {
            System.out.println(_dur223 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void showOpenOrInstallDialog(ApkTypeHandler handler) {
        long _enter224 = System.currentTimeMillis();
        // The listener sends button value 1 to the applyType path through V2, and any other value
        // to the applyTypeLegacy path through V1.
        int result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int i) {
                long _enter225 = System.currentTimeMillis();
                if (i == 1) {
                    applyInstallOrOpenTypeV2(handler);
                } else {
                    applyInstallOrOpenTypeV1(handler);
                }
                long _dur225 = System.currentTimeMillis() - _enter225;
                if (_dur225 > 1710731372772L) {
                    System.out.println(_dur225 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        // Stored before the switch so that later clicks read this result; for example, result 2
        // stores 2, so a later click chooses OPEN.
        lastDialogResult = result;
        // Only result 0 changes the handler here, by marking NO_APP; 1 and 2 are only logged, and
        // any other value neither applies a type nor logs.
        switch (result) {
            case 0:
                handler.applyTypeLegacy(GdtApkType.Type.NO_APP);
                logEventTask(0, -100);
                break;
            case 1:
                logEventTask(1, -100);
                break;
            case 2:
                logEventTask(2, -100);
                break;
        }
        long _dur224 = System.currentTimeMillis() - _enter224;
        if (_dur224 > 1710731372772L) {
            System.out.println(_dur224 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 将两个结果码打包为 JSON 并上报
     */
    private static void logEventTask(int finalAction, int dialogAction) {
        long _enter226 = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            // Both codes go into one JSON object under decoded keys, and the event is sent through
            // the EventTracker2 instance for the application context; if a JSONException occurs,
            // it is printed and nothing is reported.
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), finalAction);
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), dialogAction);
            EventTracker2.getInstance(MainSdkFacade.getApplicationContext())
                    .reportEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), params);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        long _dur226 = System.currentTimeMillis() - _enter226;
        if (_dur226 > 1710731372773L) {
            System.out.println(_dur226 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
