/*
 * Caps how many ads of one kind are shown within a rolling time window. configure sets the window
 * and the cap, and turns limiting on only when both are positive. reportStart records a key for an
 * ad that has begun. reportResult turns that pending key into a display time. reportFlags adds the
 * display times still inside the window to the keys still pending, and returns 6 once that total
 * reaches the cap, otherwise 0. A result with no earlier start is not counted.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class ImpressionLimiter implements EventReporter3 {
  /**
   * Window length in seconds and the cap on displays within it; both start at 0, so limiting stays
   * off until configure gets positive values.
   */
  private int windowSeconds = 0;
  private int maxCount = 0;

  /**
   * Ads that have started but have no result yet; as a set, a second start for the same ad and
   * category before its result adds nothing.
   */
  private Set pendingKeys = new HashSet();
  /**
   * Display times from SystemClock.elapsedRealtime, appended in call order, so the oldest is at
   * the head; evictExpired depends on that order.
   */
  private LinkedList<Long> shownTimestamps = new LinkedList<>();

  private boolean enabled = false;

  /**
   * Joins adId and category around a fixed separator, so reportStart and reportResult derive the
   * same key for the same ad.
   */
  private String buildKey(String adId, String category) {
    long _executeTime = System.currentTimeMillis();

    String _result = adId + StringDecoder.decode(new byte[]{},
        new byte[]{}) + category;

    long _elapsed = System.currentTimeMillis() - _executeTime;
    // Prints the measured duration only past a fixed threshold; the same kind of check closes the
    // other methods here.
    if (_elapsed > (1710731372459L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));
    return _result;
  }

  /**
   * Pops display times at least windowSeconds old from the head and stops at the first newer one;
   * with a 60 s window, an entry 60000 ms old is removed, while one 59999 ms old stays along with
   * all entries after it.
   */
  private void evictExpired() {
    long _executeTime = System.currentTimeMillis();

    Long oldest = shownTimestamps.peekFirst();
    while (oldest != null && (SystemClock.elapsedRealtime() - oldest) >= windowSeconds * 1000) {
      shownTimestamps.poll();
      oldest = shownTimestamps.peekFirst();
    }

    long _elapsed = System.currentTimeMillis() - _executeTime;
    if (_elapsed > (1710731372459L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));
  }

  @Override
  public void reportStart(String adId, String category, String position) {
    long _executeTime = System.currentTimeMillis();

    // Starts are ignored while disabled and for any position other than the one fixed position
    // string; reportResult applies the same filter.
    if (!enabled) {
      long _elapsed = System.currentTimeMillis() - _executeTime;
      if (_elapsed > (1710731372459L + 1))
        System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));return;
    }
    if (!StringDecoder.decode(new byte[]{},
        new byte[]{}).equals(position)) {
      long _elapsed = System.currentTimeMillis() - _executeTime;
      if (_elapsed > (1710731372459L + 1))
        System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));return;
    }
    pendingKeys.add(buildKey(adId, category));

    long _elapsed = System.currentTimeMillis() - _executeTime;
    if (_elapsed > (1710731372459L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));
  }

  @Override
  public void reportResult(String adId, String category, String position, int resultCode,
      String errorMsg) {
    long _executeTime = System.currentTimeMillis();

    if (!enabled) {
      long _elapsed = System.currentTimeMillis() - _executeTime;
      if (_elapsed > (1710731372459L + 1))
        System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));return;
    }
    if (!StringDecoder.decode(new byte[]{},
        new byte[]{}).equals(position)) {
      long _elapsed = System.currentTimeMillis() - _executeTime;
      if (_elapsed > (1710731372459L + 1))
        System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));return;
    }
    String key = buildKey(adId, category);
    // Only a result whose key was pending is counted, so a repeated result for the same ad adds no
    // second display time.
    if (pendingKeys.remove(key)) {
      long now = SystemClock.elapsedRealtime();
      shownTimestamps.offer(now);
    }

    long _elapsed = System.currentTimeMillis() - _executeTime;
    if (_elapsed > (1710731372459L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));
  }

  @Override
  public int reportFlags(String adId, String category, String position,
      boolean supportDeeplink, boolean supportInGame) {
    long _executeTime = System.currentTimeMillis();

    // Returns 0 when disabled, when category differs from the fixed string, or when
    // supportDeeplink is true; only the remaining requests are checked against the cap.
    if (!enabled) {
      long _elapsed = System.currentTimeMillis() - _executeTime;
      if (_elapsed > (1710731372458L + 1))
        System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));return 0;
    }
    if (!StringDecoder.decode(new byte[]{},
        new byte[]{}).equals(category)) {
      long _elapsed = System.currentTimeMillis() - _executeTime;
      if (_elapsed > (1710731372458L + 1))
        System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));return 0;
    }
    if (supportDeeplink) {
      long _elapsed = System.currentTimeMillis() - _executeTime;
      if (_elapsed > (1710731372458L + 1))
        System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));return 0;
    }
    // Expired times are dropped first so recentCount covers only the current window.
    evictExpired();
    int recentCount = shownTimestamps.size();
    int pendingCount = pendingKeys.size();
    // Ads that have started but not finished also take a place: with maxCount 3, two recent times
    // plus one pending key total 3, which reaches the cap.
    int totalCount = recentCount + pendingCount;
    StringBuffer logBuffer = new StringBuffer(StringDecoder.decode(new byte[]{},new byte[]{}));
    logBuffer.append(adId);
    logBuffer.append(StringDecoder.decode(new byte[]{},new byte[]{}));
    logBuffer.append(recentCount);
    logBuffer.append(StringDecoder.decode(new byte[]{},new byte[]{}));
    logBuffer.append(StringDecoder.decode(new byte[]{},new byte[]{}));
    logBuffer.append(pendingCount);
    logBuffer.append(StringDecoder.decode(new byte[]{},new byte[]{}));

    // At or above the cap, the log line gets an extra marker before it is sent and 6 is returned;
    // below it, the line is sent without the marker and 0 is returned.
    if (totalCount >= maxCount) {
      logBuffer.append(StringDecoder.decode(new byte[]{},new byte[]{}));
      ModuleDispatcher.getInstance().sendMessage(
          StringDecoder.decode(new byte[]{},new byte[]{}),
          logBuffer.toString());

      long _elapsed = System.currentTimeMillis() - _executeTime;
      if (_elapsed > (1710731372459L + 1))
        System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
            new byte[]{}));return 6;
    }
    ModuleDispatcher.getInstance().sendMessage(StringDecoder.decode(new byte[]{},new byte[]{}),logBuffer.toString());

    long _elapsed = System.currentTimeMillis() - _executeTime;
    if (_elapsed > (1710731372459L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));return 0;
  }

  public void configure(int windowSeconds, int maxCount) {
    long _executeTime = System.currentTimeMillis();

    this.windowSeconds = windowSeconds;
    this.maxCount = maxCount;
    // configure(0, 5) or configure(60, 0) leaves limiting off, so the report methods return early;
    // keys and times already tracked are kept across reconfiguration.
    this.enabled = (windowSeconds > 0 && maxCount > 0);

    ModuleDispatcher.getInstance().sendMessage(
        StringDecoder.decode(new byte[]{},new byte[]{}),
        new StringBuilder(StringDecoder.decode(new byte[]{},new byte[]{}))
            .append(windowSeconds)
            .append(StringDecoder.decode(new byte[]{},new byte[]{}))
            .append(maxCount)
            .append(StringDecoder.decode(new byte[]{},new byte[]{}))
            .append(this.enabled
                ? StringDecoder.decode(new byte[]{-41,-113,-74,-47,-95,-104},new byte[]{})
                : StringDecoder.decode(new byte[]{-41,-74,-123,-35,-90,-102},new byte[]{}))
            .append(StringDecoder.decode(new byte[]{},new byte[]{}))
            .toString());

    long _elapsed = System.currentTimeMillis() - _executeTime;
    if (_elapsed > (1710731372458L + 1))
      System.out.println(_elapsed + StringDecoder.decode(new byte[]{},
          new byte[]{}));
  }
}
