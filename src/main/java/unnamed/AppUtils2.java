/*
 * Both methods only time their own empty bodies: track has no effect beyond a conditional console
 * print, and getIdentifier ignores its context and always returns an empty string, never null.
 */
package unnamed;

import android.content.Context;

public class AppUtils2 {
    public static void track(Context context, String eventName) {
        long startTime = System.currentTimeMillis();

        // 占位
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731373447L){ System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{})); }return;
    }

    public static String getIdentifier(Context context) {
        long startTime = System.currentTimeMillis();

        // 占位
        String theReturn = "";
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731373447L){ System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{})); }return theReturn;
    }
}
