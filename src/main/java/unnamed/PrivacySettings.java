package unnamed;

/**
 * Whether device identifiers must not be read: mirrors PrivacyPolicyGate's restricted (pre-consent) mode,
 * which the gate sets here.
 */
public final class PrivacySettings {
    private static final PrivacySettings INSTANCE = new PrivacySettings();

    private volatile boolean restricted;

    private PrivacySettings() {
    }

    public static PrivacySettings getInstance() {
        return INSTANCE;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }
}
