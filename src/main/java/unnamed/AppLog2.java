/*
 * Static logging helpers that send warning, debug and verbose messages to the Logger library and
 * errors to android.util.Log under logTag. Each one does nothing unless debugEnabled, read from
 * DebugFlags once at class load, is true.
 */
package unnamed;

import android.util.Log;

import com.orhanobut.logger.Logger;

public class AppLog2 {

   public static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
   public static final boolean debugEnabled = DebugFlags.isDebug();

   public static void logWarning(String message) {
      if (debugEnabled) {
         Logger.w(message);
      }
   }

   public static void logInfo(String message) {
      if (debugEnabled) {
         Logger.d(message);
      }
   }

   public static void logError(String message) {
      if (debugEnabled) {
         // Errors skip Logger and go straight to the platform log with the fixed tag.
         Log.e(logTag, message);
      }
   }

   public static void logVerbose(String message) {
      if (debugEnabled) {
         Logger.v(message);
      }
   }
}
