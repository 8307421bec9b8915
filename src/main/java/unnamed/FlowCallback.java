package unnamed;

/**
 * Follows the privacy-policy flow: each step shown/answered, then its end.
 */
public interface FlowCallback {
    void onStep(int step);

    void onDone();
}
