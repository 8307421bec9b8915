/*
 * Holds the settings of one ad request: app, position and space ids, a loader, and autoplay, test
 * and debug flags. Callers start with AdRequestBuilder.create(appId), chain setters on the
 * builder, then call build(). build() makes a fresh AdRequest through the private constructor and
 * copies every builder field into it through the static setters. After that the request is read
 * through its getters; apart from the public static setters, only prependAppId changes it. Each
 * method also times its own body with System.currentTimeMillis and prints the elapsed milliseconds
 * only past a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdRequest {
    private boolean debugMode;
    private String spaceId;
    private String posId;
    private boolean autoPlay;
    private String appId;
    private boolean testMode;
    private AdLoader loader;

    /**
     * Static rather than instance setter, so build() can fill a request that has no public
     * mutators. It returns the assigned value, which is the same reference passed in.
     */
    public static String setSpaceId(AdRequest adRequest, String spaceId) {
        long startTime = System.currentTimeMillis();
        // The chained assignment stores the value and captures it as the return value in one step;
        // null is stored as given, with no check.
        String result = adRequest.spaceId = spaceId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // The elapsed time is compared with a fixed threshold and printed only when above it; the
        // field write before it never depends on this branch.
        if (duration > 1710731372513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same pattern as setSpaceId: it writes posId and returns what was written.
     */
    public static String setPosId(AdRequest adRequest, String posId) {
        long startTime = System.currentTimeMillis();
        String result = adRequest.posId = posId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the flag and returns it. The builder passes false when setAutoPlay was never called
     * on it.
     */
    public static boolean setAutoPlay(AdRequest adRequest, boolean autoPlay) {
        long startTime = System.currentTimeMillis();
        boolean result = adRequest.autoPlay = autoPlay;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Overwrites appId outright; use prependAppId to extend the stored value instead.
     */
    public static String setAppId(AdRequest adRequest, String appId) {
        long startTime = System.currentTimeMillis();
        String result = adRequest.appId = appId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores testMode and returns it; nothing else in this class reads the flag besides
     * isTestMode.
     */
    public static boolean setTestMode(AdRequest adRequest, boolean testMode) {
        long startTime = System.currentTimeMillis();
        boolean result = adRequest.testMode = testMode;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores debugMode and returns it; like the other static setters it works on any AdRequest,
     * not just one being built.
     */
    public static boolean setDebugMode(AdRequest adRequest, boolean debugMode) {
        long startTime = System.currentTimeMillis();
        boolean result = adRequest.debugMode = debugMode;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the loader reference itself, so the request and any other holder of that AdLoader
     * share one object.
     */
    public static AdLoader setLoader(AdRequest adRequest, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader result = adRequest.loader = loader;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the current posId, which is null when the builder never set one.
     */
    public String getPosId() {
        long startTime = System.currentTimeMillis();
        String result = posId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false unless autoplay was turned on through the builder or the static setter.
     */
    public boolean isAutoPlay() {
        long startTime = System.currentTimeMillis();
        boolean result = autoPlay;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored debug flag, false by default.
     */
    public boolean isDebugMode() {
        long startTime = System.currentTimeMillis();
        boolean result = debugMode;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored test flag, false by default.
     */
    public boolean isTestMode() {
        long startTime = System.currentTimeMillis();
        boolean result = testMode;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the shared loader reference, or null when none was given to the builder.
     */
    public AdLoader getLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader result = loader;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reflects any earlier prependAppId calls, since those rewrite the field in place.
     */
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String result = appId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes prefix + appId back into the field, so each call adds the prefix again: with appId
     * "id", two calls with "p" leave "ppid". Java string concatenation turns a null appId into the
     * text "null", so prefix "x" gives "xnull".
     */
    public void prependAppId(String prefix) {
        long startTime = System.currentTimeMillis();
        appId = prefix + appId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored space id, null if it was never set.
     */
    public String getSpaceId() {
        long startTime = System.currentTimeMillis();
        String result = spaceId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Private, so instances come only from code in this class such as the builder. Every field
     * starts at its default until build() copies values in.
     */
    private AdRequest() {
    }

    /**
     * Mirrors the seven request fields. Only appId is given at construction; the rest keep Java
     * defaults until their setters run.
     */
    public static final class AdRequestBuilder {
        private boolean debugMode;
        private String spaceId;
        private String posId;
        private boolean autoPlay;
        private String appId;
        private boolean testMode;
        private AdLoader loader;

        /**
         * Private, so create() is the only way to obtain a builder.
         */
        private AdRequestBuilder(String appId) {
            this.appId = appId;
        }

        /**
         * Entry point of the builder chain. appId may be replaced later through setAppId.
         */
        public static AdRequestBuilder create(String appId) {
            long startTime = System.currentTimeMillis();
            AdRequestBuilder result = new AdRequestBuilder(appId);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710731372512L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Each builder setter stores its value and returns this for chaining; calling the same
         * setter twice keeps the last value.
         */
        public AdRequestBuilder setDebugMode(boolean debugMode) {
            long startTime = System.currentTimeMillis();
            this.debugMode = debugMode;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710731372512L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored in the builder only; no request sees it until build() runs.
         */
        public AdRequestBuilder setSpaceId(String spaceId) {
            long startTime = System.currentTimeMillis();
            this.spaceId = spaceId;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710731372512L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call makes a new AdRequest, so one builder can produce several separate requests.
         * Later builder changes do not reach requests already built, though they all share the
         * same AdLoader reference.
         */
        public AdRequest build() {
            long startTime = System.currentTimeMillis();
            AdRequest adRequest = new AdRequest();
            // Each copy writes a separate field, so their order does not affect the result. A
            // field never set on the builder is copied as null or false.
            AdRequest.setAppId(adRequest, this.appId);
            AdRequest.setPosId(adRequest, this.posId);
            AdRequest.setSpaceId(adRequest, this.spaceId);
            AdRequest.setLoader(adRequest, this.loader);
            AdRequest.setTestMode(adRequest, this.testMode);
            AdRequest.setDebugMode(adRequest, this.debugMode);
            AdRequest.setAutoPlay(adRequest, this.autoPlay);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710731372512L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adRequest;
        }

        /**
         * Stores the test flag for the next build().
         */
        public AdRequestBuilder setTestMode(boolean testMode) {
            long startTime = System.currentTimeMillis();
            this.testMode = testMode;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710731372512L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Replaces the appId given to create().
         */
        public AdRequestBuilder setAppId(String appId) {
            long startTime = System.currentTimeMillis();
            this.appId = appId;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710731372512L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the position id for the next build().
         */
        public AdRequestBuilder setPosId(String posId) {
            long startTime = System.currentTimeMillis();
            this.posId = posId;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710731372512L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /**
         * Keeps the reference as is; build() hands that same object to every request it makes.
         */
        public AdRequestBuilder setLoader(AdLoader loader) {
            long startTime = System.currentTimeMillis();
            this.loader = loader;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710731372512L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the autoplay flag for the next build().
         */
        public AdRequestBuilder setAutoPlay(boolean autoPlay) {
            long startTime = System.currentTimeMillis();
            this.autoPlay = autoPlay;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710731372512L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
