package unnamed;

import android.util.Log;

public class AppLog2 {

   public static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
   public static final boolean debugEnabled = DebugFlags.isDebug();

   public static void logWarning(String message) {
      if (debugEnabled) {
         LogPrinter.warning(message);
      }
   }

   public static void logInfo(String message) {
      if (debugEnabled) {
         LogPrinter.debug(message);
      }
   }

   public static void logError(String message) {
      if (debugEnabled) {
         Log.e(logTag, message);
      }
   }

   public static void logVerbose(String message) {
      if (debugEnabled) {
         LogPrinter.verbose(message);
      }
   }
}
