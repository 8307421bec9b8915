package unnamed;

/**
 * One section of the quota config: the device-id digit it is for and its range.
 */
public class SlotRecord {

    public String slotKey;

    public Integer startValue;

    public Integer endValue;
}
