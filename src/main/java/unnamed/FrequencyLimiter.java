/*
 * Tracks which ad tags had a display event today and, for whitelisted units, tells callers to
 * block a repeat showing at a configured percentage rate. reportResult fills the shared seenKeys
 * set: a display event adds the tag, and any other event from the same source removes it.
 * reportFlags reads that set and returns 5 to block or 0 to allow. Both first call resetIfNewDay,
 * so the set only ever holds tags from the current day. Nothing is recorded or blocked until
 * configure is called with a non-empty whitelist, because enabled starts false.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/** 
 * 超频广告判定器：记录当日曝光过的广告标识，跨天重置；已记录的广告按概率返回拦截标记
 */
public class FrequencyLimiter implements EventReporter3 {

    /** 展示事件类型 */
    private final int TARGET_TYPE = 20001;
    /** 展示事件标识 */
    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** 超频拦截概率（0-100） */
    private int percent;
    /** 广告单元唯一标识白名单列表 */
    private List<String> whitelist;
    /** 上次记录的日期（月中日），-1 表示尚未记录 */
    private int lastDay = -1;
    /** 今日已经曝光的广告标识集合 */
    private Set<String> seenKeys = new HashSet<String>();
    /** 是否开启（默认关闭） */
    private boolean enabled = false;

    /**
     * 返回广告标识作为记录键
     */
    private String keyOf(String adTag) {
        long startTime = System.currentTimeMillis();
        // The key is the ad tag itself, so two units showing the same tag share one record; a null
        // tag is a valid HashSet key.
        String key = adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372000L + 460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * 跨天即清空记录
     */
    private void resetIfNewDay() {
        long startTime = System.currentTimeMillis();
        // The day number comes from the device's default time zone, so the reset happens at local
        // midnight.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The first call only stores the day, because there is nothing to clear yet.
        if (lastDay == -1) {
            lastDay = today;
        } else if (lastDay != today) {
            seenKeys.clear();
            lastDay = today;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372000L + 460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 空实现
     */
    @Override
    public void reportStart(String unitid, String adTag, String module) {
        // This method does no work, so the order in which start and result events arrive does not
        // affect the set.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372000L + 460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报事件：展示事件记录广告标识，其他事件移除记录
     */
    @Override
    public void reportResult(String unitid, String adTag, String from, int eventType, String extra) {
        long startTime = System.currentTimeMillis();
        // While disabled, events are dropped, so tags shown before configure never count toward
        // blocking.
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372000L + 460L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(from)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372000L + 460L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Resetting before the add or remove keeps yesterday's tags from being removed or re-added
        // into today's set.
        resetIfNewDay();
        // Both the event type (20001) and the extra string must match; a matching type with a
        // different extra goes to the removal branch.
        if (eventType == TARGET_TYPE && TAG.equals(extra)) {
            // add returns true only for a tag not yet in the set, so this message is sent once per
            // tag per day.
            if (seenKeys.add(keyOf(adTag))) {
                ModuleDispatcher.getInstance().sendMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag + "   " + unitid);
            }
        } else {
            // remove returns true only if the tag was recorded, so unrelated events send nothing.
            if (seenKeys.remove(keyOf(adTag))) {
                ModuleDispatcher.getInstance().sendMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag + "   " + unitid + eventType + "  " + extra);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372000L + 460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
	
	/**
	 * 判断广告标识是否今日已曝光，若是则按百分比返回拦截标记
	 * @param adTag 广告唯一标识
	 * @param from 来源，仅处理匹配的来源
	 * @param unitid 广告单元唯一标识，需在白名单中
	 * @param strict 为 true 时不做判断
	 * @param force 为 true 时不做判断
	 * @return 5 表示拦截，0 表示不拦截
	 */
	@Override
	public int reportFlags(String adTag, String from, String unitid, boolean strict, boolean force) {
		long startTime = System.currentTimeMillis();
		if (!enabled) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1710731372000L + 460L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 0;
		}
		if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(from)) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1710731372000L + 460L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 0;
		}
		// If either flag is true, the call returns 0 and leaves the set and the day untouched.
		if (!strict && !force) {
			// A null or empty unitid, or one missing from the whitelist, always allows the ad.
			if (!TextUtils.isEmpty(unitid) && whitelist != null && whitelist.contains(unitid)) {
				resetIfNewDay();
				if (seenKeys.contains(keyOf(adTag))) {
					// nextInt(100) gives 0 to 99, so with percent 30 the draws 0 to 29 block,
					// about 30 calls in 100. A percent of 0 never blocks, and 100 or more always
					// blocks.
					if (new Random().nextInt(100) < percent) {
						ModuleDispatcher.getInstance().sendMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag);
						long elapsed = System.currentTimeMillis() - startTime;
						if (elapsed > 1710731372000L + 460L) {
							System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
						return 5;
					}
					// A seen tag whose draw misses still gets this message, then falls through to
					// return 0.
					ModuleDispatcher.getInstance().sendMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag);
				}
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1710731372000L + 460L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return 0;
			}
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1710731372000L + 460L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 0;
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710731372000L + 460L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return 0;
	}

    /**
     * 配置：传百分比 + 白名单列表，列表非空时开启
     */
    public void configure(int percent, List<String> whitelist) {
        long startTime = System.currentTimeMillis();
        this.percent = percent;
        // The caller's list is stored by reference, so later changes to it change the whitelist
        // check.
        this.whitelist = whitelist;
        // Passing null or an empty list turns blocking off but leaves seenKeys as it is, so the
        // old tags count again once the limiter is enabled.
        this.enabled = whitelist != null && whitelist.size() > 0;
        String wl = whitelist != null ? whitelist.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        ModuleDispatcher.getInstance().sendMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.percent + StringDecoder.decode(new byte[]{}, new byte[]{}) + wl + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372000L + 460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
