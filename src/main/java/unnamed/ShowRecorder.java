package unnamed;

/**
 * Counts the shows of each ad position per day (AdWrapper records them; the app's RecordProvider reads them)
 * in AdCounter's daily per-position counts.
 */
public class ShowRecorder {

    private static final ShowRecorder INSTANCE = new ShowRecorder();

    public static ShowRecorder getInstance() {
        return INSTANCE;
    }

    public void recordShow(String positionId) {
        AdCounter.getInstance().increment(positionId);
    }

    public int getCount(String positionId) {
        return AdCounter.getInstance().getCount(positionId);
    }
}
