/*
 * Decides whether the channel string from MainSdkFacade.getDefaultChannel() matches reference
 * values: the config's device id, its reward id, or a string returned by StringDecoder. Each check
 * that compares follows one pattern: read the start time, compare, take the elapsed milliseconds,
 * print them with a decoded suffix only when they exceed 1710731372672, then return the result. No
 * fields are kept, and each comparing check reads the channel and config again, so results follow
 * whatever MainSdkFacade returns at call time. TimingChecks combines these comparisons and adds a
 * numeric range rule on the channel.
 */
package unnamed;

public class EnvironmentCheck {
    /**
     * Returns true only when the channel equals the config's device id; a null channel would make
     * equals throw NullPointerException before any timing is printed.
     */
    public static boolean isFirstSignatureMatch() {
        long currentTimeMillis = System.currentTimeMillis();

        if (MainSdkFacade.getDefaultChannel().equals(MainSdkFacade.getConfig().getDeviceId())) {

            // Calculate the elapsed time
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;

            // Print the elapsed time if it's too high
            if (currentTimeMillis2 > 1710731372672L) {
                // The start time is read before getDefaultChannel and getConfig run, so the
                // printed interval includes the time those calls and the comparison take.
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            // The mismatch branch repeats the timing step, so a false result gives the same
            // elapsed-time output as a true one.
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372672L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Same structure as isFirstSignatureMatch, but compares against the reward id;
     * TimingChecks.isVersionBlocked calls this, so this timing runs nested inside that method's
     * own.
     */
    public static boolean isSecondSignatureMatch() {
        long currentTimeMillis = System.currentTimeMillis();

        if (MainSdkFacade.getDefaultChannel().equals(MainSdkFacade.getConfig().getRewardId())) {

            // Calculate the elapsed time
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;

            // Print the elapsed time if it's too high
            if (currentTimeMillis2 > 1710731372672L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372672L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Compares the channel with the string StringDecoder.decode returns for its byte-array
     * arguments, using case-sensitive equals.
     */
    public static boolean isDecodedSignatureMatch() {
        long currentTimeMillis = System.currentTimeMillis();

        if (MainSdkFacade.getDefaultChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Calculate the elapsed time
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;

            // Print the elapsed time if it's too high
            if (currentTimeMillis2 > 1710731372672L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372672L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Groups checks built on the comparisons above; it has no fields, so its methods do not depend
     * on call order.
     */
    public static class TimingChecks {

        /**
         * Returns true when the channel matches the reward id; otherwise it returns false only for
         * integers 61 to 72 inclusive. Examples: "65" that is not the reward id gives false, "73"
         * gives true, and "abc" stays 0 and gives true.
         */
        public static boolean isVersionBlocked() {
            // Record the start time
            long currentTimeMillis = System.currentTimeMillis();

            String deviceVersion = MainSdkFacade.getDefaultChannel();

            // Starts at 0, so text that parseInt rejects, null included, falls outside 61..72 and
            // reaches the final true branch.
            int numericVersion = 0;
            try {
                numericVersion = Integer.parseInt(deviceVersion);
            } catch (Exception ignored) {
            }

            // The reward-id check runs first, so a channel that equals the reward id and also lies
            // in 61..72 still returns true.
            if (EnvironmentCheck.isSecondSignatureMatch()) {
                // Calculate the elapsed time
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;

                // Print the elapsed time if it's too high
                if (currentTimeMillis2 > 1710731372672L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else if (numericVersion >= 61 && numericVersion <= 72) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710731372672L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710731372672L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

        }

        /**
         * True when the channel equals the device id or the reward id; the config is fetched once
         * and reused for both comparisons.
         */
        public static boolean isAnyKnownValue() {
            // Record the start time
            long currentTimeMillis = System.currentTimeMillis();

            String deviceVersion = MainSdkFacade.getDefaultChannel();
            AdConfig2 adConfig2 = MainSdkFacade.getConfig();

            // The && short-circuits, so a device-id match goes straight to true without comparing
            // the reward id.
            if (!deviceVersion.equals(adConfig2.getDeviceId()) && !deviceVersion.equals(adConfig2.getRewardId())) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710731372672L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                // Calculate the elapsed time
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;

                // Print the elapsed time if it's too high
                if (currentTimeMillis2 > 1710731372672L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        /**
         * Returns true in every case; the elapsed value is taken between two consecutive clock
         * reads with no work between them.
         */
        public static boolean isTimingCheckPassed() {

            long currentTimeMillis = System.currentTimeMillis();

            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;


            // Print the elapsed time if it's too high
            if (currentTimeMillis2 > 1710731372672L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        public static boolean isSignatureMatch() {
            // Record the start time
            long currentTimeMillis = System.currentTimeMillis();

            String deviceVersion = MainSdkFacade.getDefaultChannel();

            // True when the channel equals the reward id or the StringDecoder result; the decoded
            // string is built only after the reward-id comparison fails.
            if (!deviceVersion.equals(MainSdkFacade.getConfig().getRewardId()) && !deviceVersion.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710731372672L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                // Calculate the elapsed time
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;

                // Print the elapsed time if it's too high
                if (currentTimeMillis2 > 1710731372672L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

    }
}
