/*
 * Opens a device settings screen chosen by matching Build.MANUFACTURER against a chain of decoded
 * names. Each match either sets an explicit ComponentName or only an action. Any other device gets
 * an action plus a data Uri built from this app's package name. If building or starting that
 * intent throws, a second intent with a decoded action is started instead; a toast is shown only
 * when the first start succeeds.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public class AutoStartHelper {


    /**
     * 自启动设置
     */
    public static void openAutoStartSettings(Context context) {


        Intent intent = new Intent();

        try {

            // Set before any branch, so every variant of the first intent can be started from a
            // non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName cn = null;
            Log.e(StringDecoder.decode(new byte[]{},
                      new byte[]{}),
                  StringDecoder.decode(new byte[]{},
                                          new byte[]{}) + getManufacturer());

            // The first branch whose case-sensitive equals matches wins, and later branches are
            // skipped. A manufacturer value that differs only in letter case falls through to the
            // final else.
            if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                                                      new byte[]{})) ) {
                cn = new ComponentName(StringDecoder.decode(new byte[]{},
                                                      new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                                      new byte[]{})
                );
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                                                          new byte[]{})) ) {
                // This branch leaves cn null, so the intent is resolved by its action alone.
                intent.setAction(StringDecoder.decode(new byte[]{},
                                                      new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                                                          new byte[]{})) ) {
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                                                      new byte[]{}));

            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                                                          new byte[]{})) ) {
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                                                      new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                                                          new byte[]{})) ) {
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                                                      new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                                                          new byte[]{})) ) {
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                                                      new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                                                          new byte[]{})) ) {
                cn = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                                                      new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{},
                                                          new byte[]{})) ) {
                cn = new ComponentName(StringDecoder.decode(new byte[]{},
                                                      new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                                      new byte[]{})
                );
            } else {
                // No manufacturer matched: logs a message, then targets an action whose data Uri
                // has a decoded scheme and this app's package name as the scheme-specific part.
                Log.e(StringDecoder.decode(new byte[]{},
                                         new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                                          new byte[]{}));
                intent.setAction(StringDecoder.decode(new byte[]{},
                                                      new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{},
                                                                     new byte[]{}), context.getPackageName(), null));
            }
            // Called on every path. Where cn is still null, the intent keeps no explicit component
            // and resolution uses the action.
            intent.setComponent(cn);
            context.startActivity(intent);

            // Runs only after startActivity returns without throwing, so the toast never follows a
            // failed first start.
            ToastUtils.showToast(context, StringDecoder.decode(new byte[]{},
                                                                     new byte[]{}));

        } catch (Exception e) {
            // Covers exceptions from the vendor-specific attempt. The fallback start sits outside
            // any try, so if it also fails the exception reaches the caller.
            Log.e(StringDecoder.decode(new byte[]{},
                                             new byte[]{}), e.getLocalizedMessage());
            intent = new Intent(StringDecoder.decode(new byte[]{},
                                                      new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }

    }

    /**
     * 获取厂商
     * @return 厂商字符串
     */
    public static String getManufacturer() {
        // Returns the raw value with no case change, so the equals checks above depend on its
        // exact casing.
        return Build.MANUFACTURER;
    }
}
