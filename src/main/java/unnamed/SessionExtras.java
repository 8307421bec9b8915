package unnamed;

/**
 * Hands the session's extra info from the server answer on to the next session report.
 */
public final class SessionExtras {
    private SessionExtras() {
    }

    public static void update(String extras) {
        EventTracker2.setPendingExtra(extras);
    }
}
