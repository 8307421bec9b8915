package unnamed;

/**
 * The app's launch record kept by UsageStore: launches today, all launches and the last launch time.
 */
public class UsageRecord {

    public int launchesToday;
    public int totalLaunches;
    public long lastLaunchTime;

    public int getCount() {
        return totalLaunches;
    }
}
