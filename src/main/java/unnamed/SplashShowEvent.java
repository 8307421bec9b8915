package unnamed;

/**
 * Posted (sticky) when the splash flag is stored: whether the splash is to be shown.
 */
public class SplashShowEvent {

    private final boolean show;

    public SplashShowEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
