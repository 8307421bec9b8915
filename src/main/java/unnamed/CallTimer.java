/*
 * Wraps four ModuleDispatcher calls in wall-clock timing. Each static method reads
 * System.currentTimeMillis before and after forwarding its arguments to the dispatcher singleton,
 * and prints the elapsed milliseconds only when they exceed a fixed threshold. Only queryStatus
 * returns the dispatcher's result.
 */
package unnamed;

import java.util.List;

public class CallTimer {

    /**
     * Forwards every argument to dispatchPositions unchanged; the timing around the call adds no
     * behaviour except the conditional print.
     */
    public static void logEvents(int count, int duration, int interval, List<String> stackFrames) {
        long startTime = System.currentTimeMillis();
        ModuleDispatcher.getInstance().dispatchPositions(count, duration, interval, stackFrames);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        // Prints only when the elapsed time, in milliseconds, is greater than this constant; the
        // printed line is the elapsed time followed by a decoded suffix.
        if (diff > 1710731372459L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns queryFirst's result unchanged, after the same timing and conditional print.
     */
    public static int queryStatus(String classPath, String runtimeId, String role, boolean processNative, boolean isObfuscated) {
        long startTime = System.currentTimeMillis();
        int result = ModuleDispatcher.getInstance().queryFirst(classPath, runtimeId, role, processNative, isObfuscated);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1710731372459L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Same timing wrapper around dispatch, passing all five arguments through unchanged.
     */
    public static void recordEvent(String classPath, String runtimeId, String role, int releaseConfig, String stackTrace) {
        long startTime = System.currentTimeMillis();
        ModuleDispatcher.getInstance().dispatch(classPath, runtimeId, role, releaseConfig, stackTrace);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1710731372459L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same timing wrapper around dispatchSearch.
     */
    public static void logSimpleEvent(String classPath, String runtimeId, String role) {
        long startTime = System.currentTimeMillis();
        ModuleDispatcher.getInstance().dispatchSearch(classPath, runtimeId, role);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1710731372459L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
