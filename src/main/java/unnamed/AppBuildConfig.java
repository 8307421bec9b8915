/*
 * Exposes build settings through one eagerly created singleton whose nested Config answers each
 * query. The first int getter reads the installed app's version code through AppUtils, the other
 * number getters return fixed zeros, and every text getter returns a fresh StringDecoder result.
 * Callers reach each value as getInstance().getConfig() followed by a getter. Nothing is cached,
 * and nothing can be changed at run time.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;

/**
 * The app's build-time configuration as the SDK reads it into ConfigConstants2. Its texts (hosts, keys, ids, names)
 * are hidden like every other constant of the app, so they answer what the string hider gives; the version code is
 * the installed app's own. The other numbers are not known and read as 0.
 */
public class AppBuildConfig {
    /**
     * Created when the class initializes, so getInstance never returns null and needs no lock.
     */
    private static final AppBuildConfig instance = new AppBuildConfig();
    /**
     * There is one Config per instance, and with a single instance, one for the whole process.
     * Config has no fields, so sharing it across threads needs no synchronization.
     */
    private final Config config = new Config();

    public static AppBuildConfig getInstance() {
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Every getter works out its answer on each call and no field stores a result, so repeated
     * reads of a text getter decode again each time.
     */
    public static class Config {

        /** the app's version code */
        public int getConfigInt1() {
            // Asks AppUtils on each call, so the value follows the package actually installed
            // rather than a number fixed in this class.
            return AppUtils.getAppVersionCode();
        }

        /**
         * This getter and the next three return constant zeros of their types, 0 or 0L, whatever
         * the build.
         */
        public int getConfigInt2() {
            return 0;
        }

        public int getConfigInt3() {
            return 0;
        }

        public long getConfigLong1() {
            return 0L;
        }

        public int getDefaultInt() {
            return 0;
        }

        /**
         * Each text getter from here on calls StringDecoder.decode anew and returns its result
         * unchanged. No getter trims or checks the result, or falls back when it is null.
         */
        public String getDefaultText() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * The numbered text getters run without gaps from 10 to 67, 58 in all.
         */
        public String getConfigText10() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText11() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText12() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText13() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText14() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText15() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText16() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText17() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText18() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * A failure inside the decoder reaches the caller as is, because this class catches
         * nothing.
         */
        public String getConfigText19() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText20() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText21() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText22() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText23() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText24() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText25() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText26() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText27() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Nothing here is looked up by name, so a caller must know which numbered getter it wants;
         * the numbers carry no meaning inside this class.
         */
        public String getConfigText28() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText29() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText30() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText31() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText32() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText33() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText34() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText35() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText36() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText37() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * No getter depends on another, so the order of calls does not matter and any subset can
         * be read alone.
         */
        public String getConfigText38() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText39() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText40() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText41() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText42() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText43() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText44() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText45() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText46() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText47() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Because these are methods rather than static final fields, each value is fetched at the
         * call site at run time.
         */
        public String getConfigText48() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText49() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText50() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText51() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText52() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText53() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText54() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText55() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText56() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText57() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Two calls return equal text but not necessarily the same String object, so compare
         * results with equals.
         */
        public String getConfigText58() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText59() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText60() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText61() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText62() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText63() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText64() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText65() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getConfigText66() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Last of the run. Another getter would follow the same pattern, with its own
         * StringDecoder.decode call and byte arrays.
         */
        public String getConfigText67() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
