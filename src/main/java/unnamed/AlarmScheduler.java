/*
 * Keeps a set of timed jobs keyed by int id, each of which calls a callback when a broadcast with
 * this scheduler's action string arrives. Scheduling builds a broadcast PendingIntent that carries
 * the id as both its request code and an extra, hands it to AlarmManager, and records an
 * AlarmEntry in the shared SparseArray. The inner receiver is registered in the constructor; it
 * reads the id back, looks up the entry and calls its callback. One-shot entries are dropped on
 * delivery, and repeating ones re-arm themselves from the receiver.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 管理多个独立的定时任务（id -> callback），用 AlarmManager + BroadcastReceiver 实现
 */
public class AlarmScheduler {

    public static final int INVALID_ID = -1;

    private AlarmManager alarmManager = null;
    private Context context;
    private AlarmReceiver receiver = null;
    /**
     * Keyed by alarm id. Scheduling the same id again replaces the earlier entry, and the receiver
     * ignores broadcasts whose id has no entry here.
     */
    private SparseArray<AlarmEntry> alarms = new SparseArray<>();
    private String action;
    /**
     * Extra key under which the id travels in the broadcast intent; onReceive reads it back with
     * the same decode call.
     */
    private static final String EXTRA_ALARM_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public interface AlarmCallback {
        /**
         * 回调定时器执行的 Action
         *
         * @param alarmId 设置定时器时传入的 id
         */
        void onAlarm(int alarmId);
    }

    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.receiver = new AlarmReceiver();
        this.action = action;
        // Registering here lets broadcasts be handled as soon as any alarm is set.
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(this.action);
        this.context.registerReceiver(this.receiver, intentFilter);
    }

    /**
     * 取消全部定时器
     */
    public void cancelAll() {
        // Each stored PendingIntent is cancelled before the map is cleared, so no alarm later
        // fires for an id the map no longer holds.
        for (int i = 0; i < this.alarms.size(); i++) {
            AlarmEntry alarm = this.alarms.valueAt(i);
            this.alarmManager.cancel(alarm.pendingIntent);
        }
        this.alarms.clear();
    }

    /**
     * 设置重复定时器，到时间自动执行对应 callback
     *
     * @param id             定时器Id
     * @param delay          延迟多少毫秒执行
     * @param interval       间隔多少毫秒循环执行
     * @param repeatOnce     类型标志：true 记为 0，false 记为 1
     * @param alarmCallback 定时执行回调
     */
    public void scheduleRepeating(int id, long delay, long interval, boolean repeatOnce, AlarmCallback alarmCallback) {
        if (alarmCallback == null) {
            throw  new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        try {
            Intent intent = new Intent(this.action);
            intent.putExtra(EXTRA_ALARM_ID, id);
            Context context = this.context;
            // The hook calls on either side of getBroadcast receive the same context, id, intent
            // and flags as the real call.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, 134217728);
            // Using the id as the request code gives each id its own PendingIntent, so scheduling
            // an id again matches the existing one and replaces its alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, 134217728);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, 134217728);
            // Wall-clock trigger: at current time T with delay 5000, the alarm is due at T+5000.
            long triggerTime = System.currentTimeMillis() + delay;
            int type = repeatOnce ? 0 : 1;
            // On API 23+ this is a single exact shot, so repetition depends on the receiver
            // re-arming it. On 19–22 setWindow also fires once, somewhere in a window of interval
            // ms after triggerTime. Below 19, setRepeating repeats on its own.
            if (Build.VERSION.SDK_INT >= 23) {
                this.alarmManager.setExactAndAllowWhileIdle(0, triggerTime, pendingIntent);
            } else {
                if (Build.VERSION.SDK_INT >= 19) {
                    this.alarmManager.setWindow(0, triggerTime, interval, pendingIntent);
                } else {
                    this.alarmManager.setRepeating(0, triggerTime, interval, pendingIntent);
                }
            }
            // The entry is recorded only after the alarm is set. If any earlier step throws, the
            // exception is printed and no new entry is stored.
            this.alarms.put(id, new AlarmEntry(pendingIntent, alarmCallback, true, type, interval));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 单次定时器
     */
    public void scheduleOnce(int id, long delay, boolean repeatOnce, AlarmCallback alarmCallback) {
        if (alarmCallback == null) {
            throw  new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        try {
            Intent intent = new Intent(this.action);
            intent.putExtra(EXTRA_ALARM_ID, id);
            Context context = this.context;
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, 134217728);
            PendingIntent sender = PendingIntent.getBroadcast(context, id, intent, 134217728);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(sender, context, id, intent, 134217728);
            long triggerTime = System.currentTimeMillis() + delay;
            int type = repeatOnce ? 0 : 1;
            // Here repeatOnce chooses the type passed to set: 0 when true, 1 when false.
            this.alarmManager.set(type, triggerTime, sender);
            // Stored with repeating false, so the receiver removes it on its first delivery.
            this.alarms.put(id, new AlarmEntry(sender, alarmCallback, false, 0, 0L));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ids with no entry are ignored.
     */
    public void cancel(int alarmId) {
        AlarmEntry alarmEntry = this.alarms.get(alarmId);
        if (alarmEntry != null) {
            this.alarmManager.cancel(alarmEntry.pendingIntent);
            this.alarms.remove(alarmId);
        }
    }

    public boolean isScheduled(int alarmId) {
        return alarms.get(alarmId) != null;
    }

    public class AlarmReceiver extends BroadcastReceiver {

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Broadcasts with other actions are skipped. A missing id extra yields -1, which finds
            // an entry only if an alarm was scheduled with that id.
            if (AlarmScheduler.this.action.equals(action)) {
                int alarmId = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                AlarmEntry alarmEntry = AlarmScheduler.this.alarms.get(alarmId);
                if (alarmEntry != null) {
                    // The one-shot entry is removed before its callback runs. Inside onAlarm,
                    // isScheduled(id) is already false, and the callback may reuse the same id.
                    if (!alarmEntry.repeating) {
                        AlarmScheduler.this.alarms.remove(alarmId);
                    } else {
                        try {
                            // The next shot is re-armed at now + intervalMillis; for example, an
                            // interval of 60000 fires again about a minute after this delivery.
                            // Below API 19 nothing is re-armed, because setRepeating already
                            // repeats. Failures are swallowed so the callback still runs.
                            if (Build.VERSION.SDK_INT >= 23) {
                                AlarmScheduler.this.alarmManager.setExactAndAllowWhileIdle(0, System.currentTimeMillis() + alarmEntry.intervalMillis, alarmEntry.pendingIntent);
                            } else if (Build.VERSION.SDK_INT >= 19) {
                                AlarmScheduler.this.alarmManager.setWindow(0, System.currentTimeMillis() + alarmEntry.intervalMillis, alarmEntry.intervalMillis, alarmEntry.pendingIntent);
                            }
                        } catch (Throwable th) {
                        }
                    }
                    alarmEntry.callback.onAlarm(alarmId);
                }
            }
        }
    }

    /**
     * Holds the PendingIntent that cancel needs, plus the values the receiver uses to re-arm
     * repeating alarms.
     */
    public class AlarmEntry {

        public PendingIntent pendingIntent;    // pending intent
        public AlarmCallback callback;         // 定时器时间到后的callback

        public boolean repeating;
        public int type;
        public long intervalMillis;

        public AlarmEntry(PendingIntent pendingIntent, AlarmCallback callback,
                          boolean repeating, int type, long intervalMillis) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;

            this.repeating = repeating;
            this.type = type;
            this.intervalMillis = intervalMillis;
        }
    }

}
