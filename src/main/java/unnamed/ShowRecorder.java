package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.Date;

/**
 * Counts the shows of each ad position per day (AdWrapper records them; the app's RecordProvider reads them).
 */
public class ShowRecorder {

    private static final ShowRecorder INSTANCE = new ShowRecorder();

    private final MMKV store = MMKVManager.getInstance().getMmkv("show_recorder");

    public static ShowRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void recordShow(String positionId) {
        store.encode(key(positionId), getCount(positionId) + 1);
    }

    public synchronized int getCount(String positionId) {
        return store.decodeInt(key(positionId), 0);
    }

    private static String key(String positionId) {
        return DateFormatUtils2.format(new Date()) + "/" + positionId;
    }
}
