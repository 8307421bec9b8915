/*
 * Tracks apps that are waiting to be installed and reports each one once it appears on the device.
 * The tracked apps live in a map keyed by package name, restored from MMKV when the single
 * instance is built and saved back as JSON after each check. register adds an entry and
 * startScheduling resumes checking after a restore; both go through scheduleCheck, which starts
 * one HandlerThread and queues checkPendingApps on it. Each check drops expired and newly
 * installed entries, reporting the installed ones, and queues itself again after 60000 ms while
 * any remain.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps packages that are not installed yet, persisted in MMKV, and reports each one once it
 * gets installed. While entries remain, the check repeats every minute on a worker thread.
 */
public class PendingAppTracker {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String keyName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String storageKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Maps package name to its click record; every method that changes it is synchronized on this
     * instance, so the worker thread and callers of register never update it at the same time.
     */
    private final Map<String, ClickRecord> pendingApps;
    private final MMKV storage;
    /**
     * Created on the first scheduleCheck and reused after that, so all checks run on one thread.
     */
    private DelayedWorkThread worker;

    /**
     * Runs on the worker thread. Each entry ends in one of three ways: expired entries are
     * dropped, installed ones are reported and dropped, and the rest are kept. For example, with a
     * expired, b installed and c neither, a and b are removed, c stays, and a new check is queued
     * 60000 ms later.
     */
    private synchronized void checkPendingApps() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.pendingApps.isEmpty()) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372458L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String tag = logTag;
        AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (MainSdkFacade.isDebugMode()) {
            AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pendingApps);
        }
        // Keys are collected here and removed after the loop, because removing from a HashMap
        // while iterating its keySet throws ConcurrentModificationException.
        ArrayList arrayList = new ArrayList();
        for (String packageName : this.pendingApps.keySet()) {
            ClickRecord clickRecord = this.pendingApps.get(packageName);
            if (clickRecord.isExpired()) {
                AppLog.info(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                arrayList.add(packageName);
            } else if (AppUtils.isAppInstalled(packageName)) {
                AppLog.info(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The stored "click URL" is the session's ad object as JSON, written in
                // addPendingApp, so it is parsed back as a RequestConfig and marked installed
                // before it is reported.
                String requestJson = this.pendingApps.get(packageName).getClickUrl();
                if (requestJson != null) {
                    RequestConfig requestConfig = GsonUtils.fromJson(requestJson, RequestConfig.class);
                    requestConfig.setInstalled(true);
                    EventReporter6.report(requestConfig);
                }
                arrayList.add(packageName);
            } else {
                AppLog.info(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            this.pendingApps.remove((String) it.next());
        }
        // Saving happens on another thread, which must take this monitor, so it waits until this
        // check returns and then stores the map with the removals applied.
        persistInBackground();
        if (!this.pendingApps.isEmpty()) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // reschedule clears anything already queued first, so at most one check is waiting at
            // any time.
            DelayedWorkThread.postDelayed(this.worker, 60000L);
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the single shared instance; the first call builds it and loads any saved entries on
     * the calling thread.
     */
    public static PendingAppTracker getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        PendingAppTracker pendingAppTracker = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pendingAppTracker;
    }

    /**
     * Writes the whole map as one JSON string under storageKey, replacing the previous value; an
     * empty map is written too.
     */
    private synchronized void persistPendingApps() {
        long currentTimeMillis = System.currentTimeMillis();
        this.storage.encode(storageKey, GsonUtils.toJson(this.pendingApps));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The worker is built and started before anything is posted, because the handler exists only
     * after startThread. A check is queued with no delay when entries exist.
     */
    private synchronized void scheduleCheck() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.worker == null) {
            Runnable runnable = new Runnable() {


                public void run() {
                    PendingAppTracker.this.checkPendingApps();
                }
            };
            this.worker = new DelayedWorkThread(runnable);
            DelayedWorkThread.startThread(this.worker);
        }
        if (!this.pendingApps.isEmpty()) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DelayedWorkThread.postDelayed(this.worker, 0L);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the session's ad id as the package name. An app that is already installed is not
     * tracked, so only later installs are reported.
     */
    private synchronized void addPendingApp(AdSession session) {
        long currentTimeMillis = System.currentTimeMillis();
        ClickRecord clickRecord = new ClickRecord();
        String packageName = session.getAdId();
        if (AppUtils.isAppInstalled(packageName)) {
            AppLog.info(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372458L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        clickRecord.setAdAppPackageName(packageName);
        clickRecord.setClickTime(session.getCreateTime());
        // Stores the ad as JSON so checkPendingApps can rebuild the report request from it.
        clickRecord.setClickUrl(GsonUtils.toJson(session.ad));
        // A second session for the same package replaces the earlier record, including its click
        // time.
        this.pendingApps.put(packageName, clickRecord);
        scheduleCheck();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the write to the shared TaskExecutor so the worker thread does not do the storage work
     * itself.
     */
    private void persistInBackground() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.getInstance().execute(new Runnable() {


            public void run() {
                PendingAppTracker.this.persistPendingApps();
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372458L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores the session when the config's interstitial flag is off or the session is null;
     * otherwise it records the session and starts checking.
     */
    public void register(AdSession session) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!MainSdkFacade.getConfig().isInterstitialEnabled()) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372458L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (session == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372458L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            addPendingApp(session);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372458L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Meant for entries restored from storage: checks start only when the interstitial flag is on
     * and at least one entry is waiting.
     */
    public void startScheduling() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!MainSdkFacade.getConfig().isInterstitialEnabled()) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372458L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (this.pendingApps.isEmpty()) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372458L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            scheduleCheck();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372458L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Restores entries saved by persistPendingApps. An empty or missing string, or JSON that
     * parses to null, leaves the map empty.
     */
    private PendingAppTracker() {
        this.pendingApps = new HashMap();
        this.storage = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String decodeString = this.storage.decodeString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (!TextUtils.isEmpty(decodeString)) {
            // A TypeToken is needed so Gson builds ClickRecord values instead of generic maps.
            Map map = (Map) GsonUtils.fromJson(decodeString, new TypeToken<Map<String, ClickRecord>>() {

            }.getType());
            if (map != null) {
                this.pendingApps.putAll(map);
            }
        }
    }


    /**
     * The JVM initializes this holder class once, on first access, so INSTANCE is built lazily and
     * exactly once, even when several threads call get at the same time.
     */
    public static class InstanceHolder {
        private static final PendingAppTracker INSTANCE = new PendingAppTracker();

        private InstanceHolder() {
        }

        public static PendingAppTracker get() {
            long currentTimeMillis = System.currentTimeMillis();
            PendingAppTracker pendingAppTracker = INSTANCE;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372457L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return pendingAppTracker;
        }
    }


    /**
     * A HandlerThread that runs one fixed task. The task can be queued again with a delay, and
     * each new request replaces the one waiting before it.
     */
    public static class DelayedWorkThread extends HandlerThread {
        private final Runnable task;
        private Handler handler;


        /**
         * Requires startThread to have run first, since handler is set only in startLooper.
         */
        public static void postDelayed(DelayedWorkThread delayedWorkThread, long delay) {
            long currentTimeMillis = System.currentTimeMillis();
            delayedWorkThread.reschedule(delay);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372458L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Starts the thread and its handler; it is meant to be called once per instance, because a
         * Thread cannot be started twice.
         */
        public static void startThread(DelayedWorkThread delayedWorkThread) {
            long currentTimeMillis = System.currentTimeMillis();
            delayedWorkThread.startLooper();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372458L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Drops any queued run and posts the task again after the given delay.
        private void reschedule(long delay) {
            long currentTimeMillis = System.currentTimeMillis();
            // A null token removes every callback and message on this handler, so an earlier
            // delayed run is cancelled before the new one is posted.
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(this.task, delay);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372458L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void startLooper() {
            long currentTimeMillis = System.currentTimeMillis();
            start();
            if (this.handler == null) {
                // getLooper blocks until the new thread has prepared its looper, so the handler is
                // tied to the worker thread, not the caller's.
                this.handler = new Handler(getLooper());
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372458L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Keeps the runnable that every reschedule posts.
         */
        public DelayedWorkThread(Runnable runnable) {
            super(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            this.task = runnable;
        }
    }
}
