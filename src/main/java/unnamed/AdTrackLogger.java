/*
 * Static debug-logging helpers for ad loading, configuration, SDK startup and device checks. Every
 * method first asks MainSdkFacade.isDebugMode() and returns without logging when it is off.
 * Otherwise it builds a message from decoded text fragments and its arguments and hands it to
 * AppLog.info or AppLog.error. The only shared state is the reportedIds set, which reportOnce
 * creates on first use so that each source is logged once. reportRequestInfo also posts two
 * delayed checks to the main thread, and these run after that method has returned.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Every method, and both delayed tasks in reportRequestInfo, use the same timing pattern. They
 * take the time on entry, compute the elapsed time at each return point, and compare it to a fixed
 * threshold before printing to standard output. Any new exit path should repeat that block to
 * match.
 */
public class AdTrackLogger {

    // Sources already logged by reportOnce
    public static HashSet<String> reportedIds;

    /**
     * Writes one info line with eventName between two decoded fragments. A null eventName is added
     * as the text "null" by string concatenation, so it cannot throw here.
     */
    public static void reportEvent(String eventName) {
        long startTime = System.currentTimeMillis();
        // With debug mode off, nothing reaches AppLog. Only the timing check runs before the early
        // return, and every other method gates in the same way.
        if (!MainSdkFacade.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372594L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + eventName + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one fixed info line with no caller data, so the output is the same on every
     * debug-mode call.
     */
    public static void reportStartup() {
        long startTime = System.currentTimeMillis();
        if (!MainSdkFacade.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372594L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the message from eventName and, when available, the loader's source name, then logs
     * it at info level.
     */
    public static void reportLoaderEvent(String eventName, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (!MainSdkFacade.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372594L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The source name is appended only when both the loader and its source are non-null. A
        // null loader, or a loader with no source, still logs the event name alone.
        if (adLoader != null && adLoader.getSource() != null) {
            message += StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.getSource().getSourceName();
        }
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the log level from the outcome and the privacy gate rather than from isSucc alone.
     */
    public static void reportConfigState(boolean isSucc) {
        long startTime = System.currentTimeMillis();
        if (!MainSdkFacade.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372594L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A failed config is logged at info level, not error, when the privacy gate reports it is
        // disabled. For example, isSucc false with privacy disabled takes this branch, while
        // isSucc false with privacy enabled goes to AppLog.error.
        if (isSucc || PrivacyPolicyGate.getInstance().isPrivacyDisabled()) {
            AppLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes up to two independent info lines: one for the error message and one for the ad
     * detail. Depending on which arguments are present, both, one or neither is written.
     */
    public static void reportAdInfoDetail(AdInfoDetail adInfoDetail, String errorMessage) {
        long startTime = System.currentTimeMillis();
        if (!MainSdkFacade.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372594L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so neither produces a line. A real
        // message is still logged at info level, not error.
        if (!TextUtils.isEmpty(errorMessage)) {
            AppLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + errorMessage);
        }
        // Reads the public fields name, type, code and url directly. A null field prints as "null"
        // rather than failing.
        if (adInfoDetail != null) {
            AppLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfoDetail.name
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfoDetail.type
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfoDetail.code
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfoDetail.url);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an event code and description with a suffix that depends on the code. Codes other than
     * the two handled below keep the empty suffix.
     */
    public static void reportCodeEvent(int eventCode, String eventDesc) {
        long startTime = System.currentTimeMillis();
        if (!MainSdkFacade.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372594L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String suffix = "";
        // For 183002 the suffix is chosen by whether the config's source type equals 1, and a
        // second fragment is then added. MainSdkFacade.getConfig() is read only on this path, so
        // other codes do not depend on the config being available.
        switch (eventCode) {
            case 183002:
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + ((MainSdkFacade.getConfig().getSourceType() == 1) ? StringDecoder.decode(new byte[]{},
                        new byte[]{}) : StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                suffix += StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 183004:
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + eventCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventDesc + suffix);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a line from the position id, an optional strategy id, the position name and at most
     * one category fragment, then logs it at info level.
     */
    public static void reportAdPosition(String aPositionID, String positionName) {
        long startTime = System.currentTimeMillis();
        if (!MainSdkFacade.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372594L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String reportText = StringDecoder.decode(new byte[]{}, new byte[]{}) + aPositionID
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The strategy id is added only when AdConfigCache holds a config for this id. An unknown
        // id still logs the id and name.
        PositionConfigBean positionInfo = AdConfigCache.getPositionConfig(aPositionID);
        if (positionInfo != null) {
            reportText += StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionInfo.getStgId();
        }
        reportText += StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName;
        // positionName must be non-null: concatenation above would accept null, but contains()
        // would throw a NullPointerException here. The substring tests run in order and the first
        // match wins, so a name that matches several markers gets only the first branch's
        // fragment. A name matching none gets no fragment.
        if (positionName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            reportText += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (positionName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || positionName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || positionName.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            reportText += StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (positionName.contains(StringDecoder.decode(new byte[]{},
                new byte[]{})) || positionName.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            reportText += StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (positionName.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            reportText += StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), reportText);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps an arbitrary message in fixed fragments at info level. A null message prints as
     * "null".
     */
    public static void reportMessage(String aMessage) {
        long startTime = System.currentTimeMillis();
        if (!MainSdkFacade.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372594L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + aMessage
                + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs each source key at most once per process. The key is source.getSource(), and the
     * reportedIds field remembers it across calls.
     */
    public static void reportOnce(DataSource2 source) {
        long startTime = System.currentTimeMillis();
        if (!MainSdkFacade.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372594L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // reportedIds stays null until the first debug-mode call reaches this point. The set is
        // created lazily here, and the shown code never clears it.
        if (reportedIds == null) {
            reportedIds = new HashSet<>();
        }
        // A null source logs nothing and does not create an entry. Only the set creation above
        // happens.
        if (source != null) {
            // For example, the first call for source key "a" logs a line and records "a". Every
            // later call with "a" returns here without logging.
            if (reportedIds.contains(source.getSource())) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372594L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The key is recorded before the registry lookup and the log call. If either of those
            // throws, the source is still marked as reported and is not retried.
            reportedIds.add(source.getSource());
            AdInfoRegistry.AdVersionInfo adVersionInfo = AdInfoRegistry.loadAdInfo(source.getSource());
            // The target name from AdInfoRegistry is preferred when the registry returns info for
            // the key. Otherwise the source's own name is used.
            String name = (adVersionInfo != null) ? adVersionInfo.getTargetName() : source.getName();
            AppLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getSource()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + name);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the same wrapped text at info level when logType is true and at error level when it is
     * false.
     */
    public static void reportWithLevel(String aMessage, boolean logType) {
        long startTime = System.currentTimeMillis();
        if (!MainSdkFacade.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372594L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (logType) {
            AppLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + aMessage
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            AppLog.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + aMessage
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On success, the info line includes the app version read from the current config. On failure,
     * an error line with fixed text is written and the config is not read.
     */
    public static void reportSdkState(boolean isSucc) {
        long startTime = System.currentTimeMillis();
        if (!MainSdkFacade.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372594L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isSucc) {
            AppLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + MainSdkFacade.getConfig().getAppVersion());
        } else {
            AppLog.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an error code with a code-specific suffix and the message. isError and isWarn together
     * choose the level.
     */
    public static void reportErrorCode(int errorCode, String errorMessage, boolean isError, boolean isWarn) {
        long startTime = System.currentTimeMillis();
        if (!MainSdkFacade.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372594L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String suffix;
        // Only codes 5, 6, 7, 10, 10029 and 10030 get a suffix. Every other code, including
        // negatives, falls to the empty default.
        switch (errorCode) {
            case 5:
                suffix = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 6:
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 7:
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 10:
                suffix = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 10029:
                suffix = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 10030:
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                suffix = "";
                break;
        }
        // isError wins over isWarn. (true, any) logs at error level, (false, true) at info level,
        // and (false, false) again at error level. So isWarn matters only when isError is false.
        if (isError) {
            AppLog.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + suffix
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + errorMessage + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else if (isWarn) {
            AppLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + suffix
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + suffix
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + errorMessage + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dumps request and initialisation settings, checks device ids, and schedules two delayed
     * health checks.
     */
    public static void reportRequestInfo(AdConfig2 defInitParams) {
        long startTime = System.currentTimeMillis();
        if (!MainSdkFacade.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372594L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null parameter object returns early, so no settings are logged and neither delayed
        // check is scheduled.
        if (defInitParams == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372594L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The text combines a fragment picked by whether the source type is 1 with a fragment
        // picked by the debug flag.
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{})
                + ((defInitParams.getSourceType() == 1) ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : StringDecoder.decode(new byte[]{},
                new byte[]{}))
                + (defInitParams.isDebugEnabled() ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only source type 1 with debug disabled is logged at info level. Every other combination,
        // such as source type 1 with debug enabled, goes to error with an extra fragment appended.
        if ((defInitParams.getSourceType() == 1) && !defInitParams.isDebugEnabled()) {
            AppLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), str);
        } else {
            AppLog.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    str + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // If the default channel is null, equals(null) returns false, so the extra fragment is
        // appended and "null" is printed for the channel.
        final String packageName = MainSdkFacade.getDefaultChannel();
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + defInitParams.getInterstitialId()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + packageName
                + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(packageName) ? ""
                : StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Logs whether interstitials are enabled, choosing one of two decoded fragments from the
        // flag.
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{})
                + (defInitParams.isInterstitialEnabled()
                ? StringDecoder.decode(new byte[]{},
                new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})));
        // The id from MainSdkFacade.getDeviceId must be non-null, because equals is called on it
        // below.
        String androidId = MainSdkFacade.getDeviceId(MainSdkFacade.getApplicationContext());
        String aid = DeviceInfo.getAndroidId(MainSdkFacade.getApplicationContext());
        // Equal ids produce one info line with the shared id. Different ids produce an error line
        // that shows both values.
        if (!androidId.equals(aid)) {
            AppLog.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + androidId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + aid + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            AppLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + androidId);
        }
        // This task runs on the main thread 5000 ms later and reads StandardChecker at that
        // moment, not at call time. It does not re-check debug mode, so it can log even if debug
        // mode has been turned off since this method ran.
        ThreadHelper.postMainDelayed(() -> {
            long taskStartTime = System.currentTimeMillis();
            if (!StandardChecker.isPassed(0)) {
                AppLog.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1710731372594L) {
                System.out.println(taskElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);
        // The same idea applies 60000 ms later: an error is written only if the preload manager
        // has still not started by then. Like the 5-second task, it is not gated on debug mode.
        ThreadHelper.postMainDelayed(() -> {
            long taskStartTime = System.currentTimeMillis();
            if (!AdPreloadManager2.getInstance().isStarted()) {
                AppLog.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1710731372594L) {
                System.out.println(taskElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60000L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Logs a named result. The item's code and label are appended only when an item is given, so a
     * null item logs the name alone.
     */
    public static void reportResult(String name, DebugItem item) {
        long startTime = System.currentTimeMillis();
        if (!MainSdkFacade.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372594L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + ((item != null)
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                + item.getCode()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + item.getLabel() : ""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
