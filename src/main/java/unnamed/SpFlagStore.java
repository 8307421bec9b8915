/*
 * Stores one boolean flag in the application's auxiliary SharedPrefs behind the FlagStore
 * interface, and exposes one shared instance through a nested holder class.
 */
package unnamed;

public class SpFlagStore implements FlagStore {
    public static class SingletonHolder {
        /**
         * The instance is created when SingletonHolder is first initialized, and JVM class
         * initialization ensures this happens once.
         */
        private static final SpFlagStore INSTANCE = new SpFlagStore();

        private SingletonHolder() {}

        public static SpFlagStore getInstance() {
            return INSTANCE;
        }
    }

    public static SpFlagStore getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public boolean isEnabled() {
        SharedPrefs prefs = SharedPrefs.openAuxiliary(AppHelper.getApplication());
        // If the key was never written, the flag reads as false.
        return prefs.getBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false);
    }

    @Override
    public boolean setEnabled(boolean enable) {
        SharedPrefs prefs = SharedPrefs.openAuxiliary(AppHelper.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), enable);
        // The return value is whatever commit2 reports, so callers can tell whether the write was
        // persisted.
        return prefs.commit2();
    }
}
