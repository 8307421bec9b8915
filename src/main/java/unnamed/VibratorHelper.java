/*
 * Static helpers that fetch the Vibrator system service and vibrate for a pattern or a duration.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibratorHelper {

    public static void vibratePattern(Context context, long[] pattern, boolean repeat, int repeatIndex) {
        Vibrator vibr = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Vibrator treats -1 as play once; otherwise repeatIndex is the pattern index to loop
        // from, so 0 repeats the whole pattern.
        int patternLength = repeat ? repeatIndex : -1;
        vibr.vibrate(pattern, patternLength);
    }

    public static void vibrate2(Context context, long milliseconds) {
        Vibrator vibr = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        vibr.vibrate(milliseconds);
    }
}
