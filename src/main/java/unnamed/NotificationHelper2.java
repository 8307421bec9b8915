/*
 * Shows a download's progress as a system notification. createNotifier builds one
 * NotificationProgressListener per download, and its constructor posts the notification at once
 * under a random id. onProgress rebuilds that notification only when the whole-number percentage
 * rises. onSuccess and onError cancel it, and onSuccess also passes the current top activity to
 * the inherited callback's activity handler, reached through getCallback. The channel id and name
 * constants are bundled by createChannelInfo, while the constructor registers its own channel on
 * Android O and later.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

/**
 * Notification-based download progress helper
 * 
 * Shows download progress through an Android notification.
 * 
 * <h3>Behaviour:</h3>
 * <ul>
 *   <li><strong>Progress Notification</strong>: Shows download progress in the notification bar</li>
 *   <li><strong>Completion</strong>: Cancels the notification and hands the top activity to the callback</li>
 *   <li><strong>Error</strong>: Cancels the notification</li>
 *   <li><strong>Channel Support</strong>: Creates a notification channel on Android O+</li>
 * </ul>
 * 
 * @see ProgressListener  
 * @see DownloadCallback
 */
public class NotificationHelper2 extends NotifierFactoryBase {
    /** Notification channel identifier */
    public final static String channelId = StringCipher.decrypt(new byte[]{}, new byte[]{});
    
    /** User-visible name for the notification channel */
    public final static String channelName = StringCipher.decrypt(new byte[]{}, new byte[]{});
    
    /** Creates the channel configuration */
    public static ChannelInfo createChannelInfo() {
        return new ChannelInfo(channelId, channelName);
    }

    /** Gives the inner listener access to the inherited callback */
    public static DownloadCallback getCallback(NotificationHelper2 helper) {
        // Static accessor the inner listener uses to reach the inherited callback field; onSuccess
        // depends on it.
        return helper.callback;
    }

    @Override
    public ProgressListener createNotifier(DownloadTask downloadTask, Activity activity) {
        return new NotificationProgressListener(activity);
    }

    public class NotificationProgressListener implements ProgressListener {
        public Notification.Builder builder;
        public int notificationId;
        public NotificationManager notificationManager;
        public int lastProgress;

        public NotificationProgressListener(Activity activity) {
            // Building a listener already posts the notification, so each createNotifier call
            // shows one right away. The builder is set up with no sound, a single zero vibration,
            // zero lights and auto-cancel off.
            notificationManager = (NotificationManager) activity.getSystemService(
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
            
            // 根据设备类型选择通知图标
            int icon = DeviceInfo2.isSuspiciousDevice() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;

            // 构建通知
            builder = new Notification.Builder(activity).setDefaults(8)
                    .setContentTitle(AppUtils3.getAppName(activity, activity.getPackageName()))
                    .setContentText(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                    .setSmallIcon(icon).setWhen(System.currentTimeMillis()).setShowWhen(true).setVibrate(new long[]{0})
                    .setLights(0, 0, 0).setSound(null).setAutoCancel(false);

            // 为Android O及以上版本创建通知渠道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is created with high importance but with sound and vibration
                // cleared. Creating a channel whose id already exists does not reset its settings.
                // The builder is then given a channel id so the notification is posted on a
                // channel.
                NotificationChannel mChannel = new NotificationChannel(
                        StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        NotificationManager.IMPORTANCE_HIGH);
                mChannel.setSound(null, null);
                mChannel.setVibrationPattern(new long[0]);
                notificationManager.createNotificationChannel(mChannel);
                builder.setChannelId(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

            // 创建通知并根据网络等级设置标志
            Notification notification = builder.build();
            // Only network level 5 adds FLAG_ONGOING_EVENT. Assigning flags replaces whatever
            // build() set, and notifications rebuilt later in onProgress do not carry these flags.
            if (DeviceInfo2.getNetworkLevel() == 5) {
                notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // A random id gives each download its own notification, so several downloads can show
            // at once.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onProgress(long currentLength, long totalLength) {
            // 计算下载进度百分比
            int currentProgress = (int) (currentLength * 1.0f / totalLength * 100);
            // Example: 512 of 2048 bytes gives 0.25 × 100 = 25. lastProgress starts at 0, so
            // nothing is posted until 1%, and equal or lower percentages are dropped. A
            // totalLength of 0 gives NaN (cast to 0) or Infinity (cast to Integer.MAX_VALUE).
            if (lastProgress < currentProgress) {
                // 只有当进度提升时才更新通知，避免频繁刷新
                lastProgress = currentProgress;
                builder.setProgress(100, currentProgress, false);
                Notification notification = builder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }

        @Override
        public void onSuccess(File file) {
            // 下载完成时取消通知
            notificationManager.cancel(notificationId);
            // The notification is cancelled before the callback runs, and the callback receives
            // whichever activity is on top at that moment.
            getCallback(NotificationHelper2.this).getActivityHandler().onActivityReady(ActivityUtils.getTopActivity());
        }

        @Override
        public void showNotification() {
            // 显示进度通知
            Notification notification = builder.build();
            // This re-posts the builder's current state under the same id, replacing the visible
            // notification rather than adding another.
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onError(Throwable throwable) {
            // 发生错误时取消通知
            notificationManager.cancel(notificationId);
        }
    }
}
