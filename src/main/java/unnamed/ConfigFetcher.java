/*
 * Answers an AdStyle visibility check from a shared static flag, falling back to the config's own
 * visible value. checkVisible first calls waitForInit, which either reads the flag once from
 * secondary shared preferences or, when SettingsStore2 holds no stored entry, waits for some other
 * code to set it. Once the flag is true, every check reports true.
 */
package unnamed;

public class ConfigFetcher implements AdStyle {
   /**
    * Shared by all instances; null means not yet known, and only Boolean.TRUE forces visibility.
    */
   public static Boolean enabled;

   public void waitForInit() {
      if (!SettingsStore2.getInstance().hasStoredEntry()) {
         // Poll up to 20 times, 50 ms apart, for the flag to be set elsewhere.
         for (int attempt = 0; enabled == null && attempt < 20; attempt++) {
            try {
               try {
                  StringDecoder.decode(new byte[]{}, new byte[]{});
                  String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + attempt;
                  Thread.sleep(50L);
               } catch (InterruptedException e) {
                  e.printStackTrace();
               }
            } catch (Throwable e) {
               throw e;
            }
         }
      } else {
         // Read once: after the first load, later calls keep the cached value, and a missing
         // preference becomes false.
         if (enabled == null) {
            enabled = SharedPrefs.openSecondary(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
         }

         StringDecoder.decode(new byte[]{}, new byte[]{});
         String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled;
      }
   }

   @Override
   public void checkVisible(AdConfig6 config, AdStyle.BoolListener listener) {
      this.waitForInit();
      // The null test comes before unboxing, so a flag still unset after polling falls back to
      // config.visible.
      if (enabled != null && enabled) {
         StringDecoder.decode(new byte[]{}, new byte[]{});
         StringDecoder.decode(new byte[]{}, new byte[]{});
         listener.onResult(true);
      } else {
         StringDecoder.decode(new byte[]{}, new byte[]{});
         String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.visible;
         listener.onResult(config.visible);
      }
   }
}
