/*
 * Ad callback whose prepare and show steps each pass the context to an AppReporter call, while
 * launchActivity starts a given activity class through AppUtils4. Each method times its work and
 * prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class InteractionAdManager extends BaseApplicationHolder implements AdCallback4 {
    private void launchActivity(Context ctx, Class<?> clazz, Intent intent) {
        long bk = System.currentTimeMillis();
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(ctx, clazz);
        // setFlags replaces any flags already set on a passed intent. FLAG_ACTIVITY_NEW_TASK lets
        // the start work from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        AppUtils4.startActivitySafely(ctx, intent);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731373047L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareAd(Context ctx) {
        long bk = System.currentTimeMillis();
        AppReporter.reportWithId(ctx);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731373047L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Context ctx) {
        long bk = System.currentTimeMillis();
        AppReporter.reportWithExtras(ctx);
        long ak = System.currentTimeMillis();
        long mk = ak - bk;
        if (mk > 1710731373047L) {
            System.out.println(mk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
