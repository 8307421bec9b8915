/*
 * Measures how long the app stays in the foreground per session and how many times the main
 * Activity was opened today, and reports both on a timer. Activity resume and pause callbacks
 * start, update and close the session clock held in startTimeMs, elapsedMs and inBackground. The
 * first resume of the main Activity creates the RepeatingTaskRunner, which fires TickRunnable.
 * Each tick calls reportSession to save the daily counter and post a ReportTask, then posts
 * tickTask, whose flushSession restarts the clock so the next report covers a fresh interval.
 * onMainActivityReady separately increments and saves the daily count.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

/**
 * Ana Activity için oturum süresini ve günlük açılış sayısını takip eder;
 * periyodik olarak ReportTask ile raporlar.
 */
public class AppUsageTracker {

    // ==== DEĞİŞKENLER ====
    private final String mainActivityName;   // Ana Activity’nin tam adı (paket + activity)
    /**
     * Stays null until the main Activity is first resumed; isTicking uses its nullness as the
     * switch that turns the resume and pause handling on or off.
     */
    private RepeatingTaskRunner ticker;      // 3 dakikada bir çalışacak zamanlayıcı
    /**
     * startTimeMs of 0 means no session is open, and onActivityResumed checks for exactly that
     * value to decide between updating and starting a session.
     */
    private long elapsedMs, startTimeMs;     // Geçen süre (ms), başlangıç zamanı (ms)
    /**
     * Set by onActivityPaused when the app really leaves the foreground, then read and cleared by
     * restartSession, which decides whether a new session starts right away.
     */
    private boolean inBackground;            // App background’a geçti mi?

    private PreferenceStore2 prefs;                // Günlük sayaç için kalıcı saklama
    /**
     * dayOfYear is the Calendar.DAY_OF_YEAR value the count belongs to; only that number is
     * compared, not the year.
     */
    private int dailyCount, dayOfYear;

    // Takip edilmeyecek Activity’ler.
    public static final String[] EXCLUDED_ACTIVITIES = new String[]{ };

    public static final String DAY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    // TAG sadece logda filtrelemek için
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Built once in the constructor, so every tick posts the same Runnable instance, which calls
     * flushSession on this tracker.
     */
    private final Runnable tickTask;
    public static final String SESSION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 3 dakika = 180000 ms, 1 dakika = 60000 ms
    private static final int PERIOD_MS = 180000, INITIAL_DELAY_MS = 60000;

    // ==== BAŞLANGIÇ ====

    /**
     * @param mainActivityFullName  Ana Activity’nin tam sınıf adı.
     *                              Bu tam adı; resume/pause callback’lerinde eşleştireceğiz.
     */
    public AppUsageTracker(String mainActivityFullName) {
        this.mainActivityName = mainActivityFullName;
        this.tickTask = () -> flushSession();
        this.startTimeMs = 0;
        this.elapsedMs = 0;
        this.inBackground = false;
        // Opens the preference store through MainSdkFacade.getApplicationContext(), so that
        // context must already be available when the tracker is constructed.
        loadDailyState();
    }
    /**
     * Ends the interval that was just reported: after a background pause the clock is left at 0
     * for the next resume to restart; otherwise a new interval starts now. In both cases elapsedMs
     * goes back to 0.
     */
    private void restartSession() {
        long __t = System.currentTimeMillis();
        if (inBackground) {
            // Arka plandaysa oturumu kapat.
            inBackground = false;
            startTimeMs = 0; // Bundan sonra onResume’da tekrar başlatılacak.
        } else {
            // Yeni oturumu şimdiden başlat
            startTimeMs = System.currentTimeMillis();
        }
        elapsedMs = 0;
        long __dt = System.currentTimeMillis() - __t;
        if (__dt > 1710731372306L) {
            System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Wall-clock difference from the session start; for example, startTimeMs 1,000,000 and now
     * 1,125,400 give 125,400 ms.
     */
    private long computeElapsedMs() {
        long __t = System.currentTimeMillis();
        long __r = System.currentTimeMillis() - startTimeMs;
        long __dt = System.currentTimeMillis() - __t;
        if (__dt > 1710731372306L) {
            System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }
    /**
     * Writes both the counter and its day so that loadDailyState can tell on the next launch
     * whether the count is stale.
     */
    private void saveDailyState() {
        long __t = System.currentTimeMillis();
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyCount);
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayOfYear);
        long __dt = System.currentTimeMillis() - __t;
        if (__dt > 1710731372306L) {
            System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * True from the first main-Activity resume onward, because ticker is never set back to null in
     * this class.
     */
    private boolean isTicking() {
        long __t = System.currentTimeMillis();
        boolean __r = ticker != null;
        long __dt = System.currentTimeMillis() - __t;
        if (__dt > 1710731372306L) {
            System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }
    /**
     * Uygulamanın günlük açılış sayısını yükle (gün değişmişse sıfırla).
     */
    private void loadDailyState() {
        long __t = System.currentTimeMillis();
        prefs = new PreferenceStore2(MainSdkFacade.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dailyCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dayOfYear = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A stored day that differs from today resets the counter to 0 here, whereas
        // updateDailyCount resets it to 1.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear != today) {
            dayOfYear = today;
            dailyCount = 0;
        }
        long __dt = System.currentTimeMillis() - __t;
        if (__dt > 1710731372306L) {
            System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gün değişmişse sayacı 1’den başlat; aynı gündeyse ve istenmişse +1 yap.
     */
    private void updateDailyCount(boolean isActiveForMinute) {
        // Called with true on a main-Activity open and with false from a timer report, so a report
        // can only reset the count on a new day, never raise it. Example: stored day 45, count 3;
        // a call on day 46 gives count 1, and a call with true on day 45 gives count 4.
        long __t = System.currentTimeMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        if (dayOfYear != today) {
            dayOfYear = today;
            dailyCount = 1;
        } else if (isActiveForMinute) {
            dailyCount++;
        }
        long __dt = System.currentTimeMillis() - __t;
        if (__dt > 1710731372306L) {
            System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Periyodik görev: oturumu raporlar ve tickTask’ı ThreadHelper üzerinden gönderir.
     */
    public class TickRunnable implements Runnable {
        @Override
        public void run() {
            long __t = System.currentTimeMillis();
            // Reporting comes first so the interval is measured before flushSession zeroes it.
            tick(AppUsageTracker.this);
            // The session restart runs as a separate posted task through ThreadHelper.postToMain
            // rather than inside this run.
            ThreadHelper.postToMain(getTickTask(AppUsageTracker.this));
            long __dt = System.currentTimeMillis() - __t;
            if (__dt > 1710731372306L) {
                System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // ==== PRIMARY METOTLAR ====

    /**
     * Verilen izleyicinin tickTask’ını döndürür.
     */
    public static Runnable getTickTask(AppUsageTracker t) {
        // Static access to the private tickTask field, used by TickRunnable.
        long __t = System.currentTimeMillis();
        Runnable __r = t.tickTask;
        long __dt = System.currentTimeMillis() - __t;
        if (__dt > 1710731372307L) {
            System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Log yazar ve oturumu yeniden başlatır.
     */
    private void flushSession() {
        long __t = System.currentTimeMillis();
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        restartSession();
        long __dt = System.currentTimeMillis() - __t;
        if (__dt > 1710731372306L) {
            System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Activity ön plana geldiğinde: ana Activity için zamanlayıcıyı kurar,
     * süren oturumun süresini günceller ya da yeni oturum başlatır.
     */
    public void onActivityResumed(Activity activity, int configChanges) {
        // Handles every Activity, not only the main one: the main Activity only controls whether
        // the ticker exists. After that, any Activity whose simple class name is not excluded can
        // open a session.
        long __t = System.currentTimeMillis();
        // The null check makes scheduling happen once per tracker: the first report comes after
        // 60,000 ms and later ones every 180,000 ms.
        if (ticker == null && isMainActivity(activity)) {
            ticker = new RepeatingTaskRunner();
            ticker.schedule(new TickRunnable(), INITIAL_DELAY_MS, PERIOD_MS);
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (isTicking()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Zaten bir başlangıç zamanı var mı?
            if (startTimeMs != 0) {
                // Arka plan kapanışı henüz çalışmadıysa (ör. döndürmede aynı mesajda yeniden açılış) flushSession yeni oturum başlatsın
                inBackground = false;
                // A session is already running, for example a resume after a configuration change
                // where the pause did not mark the app as backgrounded, so the session time is
                // only refreshed and the background flag is cleared.
                elapsedMs = computeElapsedMs();
                AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Exclusion matches the simple class name, while isMainActivity matches the
                // canonical name.
                String cls = activity.getClass().getSimpleName();
                if (isExcluded(cls)) {
                    AppLog.warnBlock(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                } else {
                    // Yeni bir oturum başlattık, ticker ile sayımı başlatıyoruz
                    startTimeMs = System.currentTimeMillis();
                    if (ticker != null) {
                        ticker.start(); // ticker var olduğu için doğrudan başlat
                    }
                    AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long __dt = System.currentTimeMillis() - __t;
        if (__dt > 1710731372306L) {
            System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ana Activity ise günlük açılış sayısını artır ve kaydet.
     */
    public void onMainActivityReady(Activity activity) {
        // Only the main Activity counts as an app open; any other Activity returns without
        // touching the counter.
        long __t = System.currentTimeMillis();
        if (!isMainActivity(activity)) {
            long __dt = System.currentTimeMillis() - __t;
            if (__dt > 1710731372306L) {
                System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        updateDailyCount(true);
        saveDailyState();
        long __dt = System.currentTimeMillis() - __t;
        if (__dt > 1710731372306L) {
            System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Activity’nin tam sınıf adı ana Activity ile aynı mı?
     */
    private boolean isMainActivity(Activity activity) {
        long __t = System.currentTimeMillis();
        // equals is called on the canonical name, so an Activity class that has none, such as an
        // anonymous or local class, would throw NullPointerException here.
        boolean __r = activity.getClass().getCanonicalName().equals(mainActivityName);
        long __dt = System.currentTimeMillis() - __t;
        if (__dt > 1710731372306L) {
            System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    /**
     * Activity duraklatıldığında süreyi günceller; configChanges 0 ise
     * (hariç tutulan Activity değilse) arka plana geçişi işaretler.
     */
    public void onActivityPaused(Activity activity, int configChanges) {
        // Does nothing until the ticker exists; after that, every pause refreshes elapsedMs
        // whatever the Activity.
        long __t = System.currentTimeMillis();
        if (!isTicking()) {
            long __dt = System.currentTimeMillis() - __t;
            if (__dt > 1710731372306L) {
                System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        elapsedMs = computeElapsedMs();
        // A nonzero configChanges means the Activity is being recreated, for example on rotation,
        // so it is not treated as leaving the app and the session keeps running.
        if (configChanges == 0) {
            if (isExcluded(activity.getClass().getSimpleName())) {
                AppLog.warnBlock(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long __dt = System.currentTimeMillis() - __t;
                if (__dt > 1710731372306L) {
                    System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Marks the background transition before the ticker runs its task, so that the
            // following restartSession clears startTimeMs instead of starting a new interval.
            inBackground = true;
            ticker.runTask();
        }
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (getElapsedSeconds()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long __dt = System.currentTimeMillis() - __t;
        if (__dt > 1710731372306L) {
            System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sınıf adı hariç tutulan Activity’lerden birini içeriyor mu?
     */
    private boolean isExcluded(String cls) {
        long __t = System.currentTimeMillis();
        // Substring match, so an entry matches any class name that contains it; with the array
        // declared empty, the loop never runs and the method returns false.
        for (String ex : EXCLUDED_ACTIVITIES) {
            if (cls.contains(ex)) {
                long __dt = System.currentTimeMillis() - __t;
                if (__dt > 1710731372306L) {
                    System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long __dt = System.currentTimeMillis() - __t;
        if (__dt > 1710731372306L) {
            System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Zamanlayıcıdan çağrılır; oturumu raporlar.
     */
    public static void tick(AppUsageTracker t) {
        long __t = System.currentTimeMillis();
        // Static entry point that TickRunnable uses to reach the private reportSession.
        t.reportSession();
        long __dt = System.currentTimeMillis() - __t;
        if (__dt > 1710731372306L) {
            System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Geçen süreyi ve günlük sayacı günceller, kaydeder ve ReportTask olarak gönderir.
     */
    private void reportSession() {
        long __t = System.currentTimeMillis();
        // Kalınan gerçek süreyi hesapla:
        elapsedMs = computeElapsedMs();
        // Passing false means a report never counts as an open, but it still resets the counter to
        // 1 when the day has changed since the last update.
        updateDailyCount(false);
        saveDailyState();
        // Sends the interval length and the day's count as they stand at this moment; flushSession
        // zeroes elapsedMs afterwards.
        TaskExecutor.postTask(new ReportTask(elapsedMs, dailyCount));
        long __dt = System.currentTimeMillis() - __t;
        if (__dt > 1710731372306L) {
            System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int getElapsedSeconds() {
        long __t = System.currentTimeMillis();
        // Integer division drops the remainder and then narrows to int, for example 125,400 ms
        // becomes 125 seconds.
        int __r = (int) (elapsedMs / 1000);
        long __dt = System.currentTimeMillis() - __t;
        if (__dt > 1710731372306L) {
            System.out.println(__dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }
}
