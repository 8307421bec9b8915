/*
 * Keeps a process-wide map from ad slot id to a LifecycleTimer and forwards slot events to that
 * timer. registerSlot must run first for an id: it builds the timer, reads an offset time out of
 * the id string itself and stores it, replacing any earlier timer for the same id. Each other
 * event method looks the id up and calls exactly one mark method on the timer, and does nothing
 * when the id was never registered. getSlot returns the stored timer, or null. All callers share
 * the one static map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/** @noinspection ALL*/
public class AdSlotRegistry {
    /**
     * Keys are the full id strings given to registerSlot, offset token included, so later lookups
     * must pass the identical string. This class never removes entries.
     */
    private static Map<String, LifecycleTimer> registry = new HashMap<>();

    /**
     * Calls markDestroy on the slot's timer.
     */
    public static void pauseSlot(String adSlotId) {
        long startMillis = System.currentTimeMillis();
        // get returns null for an id that registerSlot never stored, and the check below turns the
        // call into a no-op instead of a NullPointerException; the same pattern repeats in every
        // event method.
        LifecycleTimer timer = registry.get(adSlotId);
        if (timer != null) {
            timer.markDestroy();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Calls markReady on the slot's timer; an unregistered id is ignored.
     */
    public static void destroySlot(String adSlotId) {
        long startMillis = System.currentTimeMillis();
        LifecycleTimer timer = registry.get(adSlotId);
        if (timer != null) {
            timer.markReady();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markLaunch on the slot's timer; an unregistered id is ignored.
     */
    public static void refreshSlot(String adSlotId) {
        long startMillis = System.currentTimeMillis();
        LifecycleTimer timer = registry.get(adSlotId);
        if (timer != null) {
            timer.markLaunch();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markInit on the slot's timer; an unregistered id is ignored.
     */
    public static void hideSlot(String adSlotId) {
        long startMillis = System.currentTimeMillis();
        LifecycleTimer timer = registry.get(adSlotId);
        if (timer != null) {
            timer.markInit();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the timer registered under exactly this id, or null if there is none; it is the same
     * object the event methods mark, not a copy.
     */
    public static LifecycleTimer getSlot(String adSlotId) {
        long startMillis = System.currentTimeMillis();


        LifecycleTimer lifecycleTimer = registry.get(adSlotId);

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lifecycleTimer;
    }


    /**
     * Calls markConnect on the slot's timer; an unregistered id is ignored.
     */
    public static void showSlot(String adSlotId) {
        long startMillis = System.currentTimeMillis();
        LifecycleTimer timer = registry.get(adSlotId);
        if (timer != null) {
            timer.markConnect();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markRestart on the slot's timer; an unregistered id is ignored.
     */
    public static void clickSlot(String adSlotId) {
        long startMillis = System.currentTimeMillis();
        LifecycleTimer timer = registry.get(adSlotId);
        if (timer != null) {
            timer.markRestart();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markStop on the slot's timer; an unregistered id is ignored.
     */
    public static void reloadSlot(String adSlotId) {
        long startMillis = System.currentTimeMillis();
        LifecycleTimer timer = registry.get(adSlotId);
        if (timer != null) {
            timer.markStop();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a fresh timer and stores it under the id, replacing any timer already held for that
     * id, so marks made on the old one no longer reach the registry. A null id fails in the
     * StringTokenizer constructor before anything is stored.
     */
    public static void registerSlot(String adSlotId) {
        long startMillis = System.currentTimeMillis();
        LifecycleTimer timer = new LifecycleTimer();
        // Stays 0 when no token carries the offset prefix, or when the matching token's number
        // does not parse.
        long offsetTime = 0;
        // Splits the id on a decoded delimiter set; with returnDelims false the delimiters never
        // come back as tokens.
        StringTokenizer worldToken = new StringTokenizer(adSlotId, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        while (worldToken.hasMoreTokens()) {
            String _worldToken = worldToken.nextToken();

            if (_worldToken != null) {
                // Only the first token that starts with the decoded prefix is used: the break
                // below ends the scan even if that token fails to parse, so a later matching token
                // is never tried.
                if (_worldToken.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    try {
                        // replace strips every occurrence of the prefix text, not only the leading
                        // one, and parseLong accepts a sign, so a token made of the prefix
                        // followed by -250 gives -250. A non-numeric remainder or a value beyond
                        // the long range throws and is swallowed, leaving the offset at 0.
                        offsetTime = Long.parseLong(_worldToken.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    } catch (Exception ignored) {
                    }
                    break;
                }
            }
        }

        // The offset is set before the timer becomes reachable through the map.
        timer.setOffsetTime(offsetTime);
        registry.put(adSlotId, timer);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Calls markStart on the slot's timer; an unregistered id is ignored.
     */
    public static void detachSlot(String adSlotId) {
        long startMillis = System.currentTimeMillis();
        LifecycleTimer timer = registry.get(adSlotId);
        if (timer != null) {
            timer.markStart();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markRecover on the slot's timer; an unregistered id is ignored.
     */
    public static void attachSlot(String adSlotId) {
        long startMillis = System.currentTimeMillis();
        LifecycleTimer timer = registry.get(adSlotId);
        if (timer != null) {
            timer.markRecover();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markBind on the slot's timer; an unregistered id is ignored.
     */
    public static void loadSlot(String adSlotId) {
        long startMillis = System.currentTimeMillis();
        LifecycleTimer timer = registry.get(adSlotId);
        if (timer != null) {
            timer.markBind();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markResume on the slot's timer; an unregistered id is ignored.
     */
    public static void releaseSlot(String adSlotId) {
        long startMillis = System.currentTimeMillis();
        LifecycleTimer timer = registry.get(adSlotId);
        if (timer != null) {
            timer.markResume();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markDetach on the slot's timer; an unregistered id is ignored.
     */
    public static void closeSlot(String adSlotId) {
        long startMillis = System.currentTimeMillis();
        LifecycleTimer timer = registry.get(adSlotId);
        if (timer != null) {
            timer.markDetach();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markVisible on the slot's timer; an unregistered id is ignored.
     */
    public static void expandSlot(String adSlotId) {
        long startMillis = System.currentTimeMillis();
        LifecycleTimer timer = registry.get(adSlotId);
        if (timer != null) {
            timer.markVisible();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markCreate on the slot's timer; an unregistered id is ignored.
     */
    public static void collapseSlot(String adSlotId) {
        long startMillis = System.currentTimeMillis();
        LifecycleTimer timer = registry.get(adSlotId);
        if (timer != null) {
            timer.markCreate();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markFinish on the slot's timer; an unregistered id is ignored.
     */
    public static void suspendSlot(String adSlotId) {
        long startMillis = System.currentTimeMillis();
        LifecycleTimer timer = registry.get(adSlotId);
        if (timer != null) {
            timer.markFinish();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markPause on the slot's timer; an unregistered id is ignored.
     */
    public static void muteSlot(String adSlotId) {
        long startMillis = System.currentTimeMillis();
        LifecycleTimer timer = registry.get(adSlotId);
        if (timer != null) {
            timer.markPause();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markSuspend on the slot's timer; an unregistered id is ignored.
     */
    public static void unmuteSlot(String adSlotId) {
        long startMillis = System.currentTimeMillis();
        LifecycleTimer timer = registry.get(adSlotId);
        if (timer != null) {
            timer.markSuspend();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731372986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
