/*
 * Builds and posts Android status-bar notifications and manages the channels they need on Android
 * 8.0 and later. A single shared instance holds the system NotificationManager; the public methods
 * either take a caller-made Builder (notifyWithTag) or build one from text, an optional local
 * template, a style number and a sound key (showNotification). Style numbers 1 and 2 with a usable
 * local template go to a RemoteViews layout whose text colour is adjusted after sampling the
 * system notification layout. Every notify call is followed by PushAutoTrackHelper.onNotify with
 * the same manager, id and notification.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Notification.Builder;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile NotificationHelper instance;
    private final NotificationManager notificationManager;
    /**
     * Final ints with constant initialisers are compile-time constants, which is why they can
     * serve as case labels in the switches below.
     */
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;
    /**
     * These keys and placeholders are decoded once per instance; getSoundUri compares sound names
     * against the two sound keys, and showNotification searches local templates for the two
     * placeholders.
     */
    private final String soundIphoneKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final String soundGoldKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final String appNamePlaceholder = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final String secondPlaceholder = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private NotificationHelper(Context context) {
        // Only the first Context passed to getInstance is used; later calls get the existing
        // instance and their Context is ignored.
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 创建或更新渠道
     */
    public void createOrUpdateChannel(ChannelInfo channelConfig, boolean importantChannel, boolean silent) {
        // Channels exist only from API 26, so on older systems this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) return;

            String channelId = getChannelId(channelConfig, silent);
            String channelName = channelConfig.channelName;
            // The lookup is for the opposite variant: with channelId "order" and silent true, the
            // new id is "order_silent" and the looked-up id is "order".
            NotificationChannel existingChannel = notificationManager.getNotificationChannel(getChannelId(channelConfig, !silent));

            // Both branches create the same channel; the difference is only whether the other
            // variant is deleted first, so at most one of the two ids stays registered through
            // this method.
            if (existingChannel == null) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_HIGH
                );
                configureChannelSound(silent, notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            } else {
                // 删除另一种设置的旧渠道并以本设置的 id 创建新渠道（同 id 重建会恢复旧渠道的声音和震动）
                notificationManager.deleteNotificationChannel(existingChannel.getId());
                NotificationChannel updatedChannel = new NotificationChannel(
                        channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_HIGH
                );
                configureChannelSound(silent, updatedChannel);
                notificationManager.createNotificationChannel(updatedChannel);
            }
        }
    }

    /**
     * 渠道建好后声音和震动不能再改，静音与有声的渠道各用一个 id
     */
    private String getChannelId(ChannelInfo channelConfig, boolean silent) {
        // Example: channelId "order" gives "order_silent" when silent and "order" otherwise.
        return silent ? channelConfig.channelId + "_silent" : channelConfig.channelId;
    }

    /**
     * 配置通知渠道的声音和震动
     */
    private void configureChannelSound(boolean silent, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (silent) {
                // A null sound makes the silent channel play nothing; both branches use an empty
                // vibration pattern.
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            // Lights and vibration follow the same flag, so a silent channel neither blinks nor
            // vibrates.
            channel.enableLights(!silent);
            channel.enableVibration(!silent);
        }
    }

    private Uri getSoundUri(Context context, String soundName) {
        Uri mSound = null;
        // soundName must be non-null because equals is called on it; a name matching neither key
        // yields null, which later means the builder and the channel get no custom sound.
        if (soundName.equals(soundIphoneKey)) {
            // The URI is built from a decoded prefix, the package name, a decoded separator and
            // the raw resource id.
            mSound = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (soundName.equals(soundGoldKey)) {
            mSound = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return mSound;
    }

    /**
     * 创建或更新渠道
     */
    public void createChannel(ChannelInfo channelConfig) {
        // Always the audible variant, so the id used is channelConfig.channelId without the
        // "_silent" suffix.
        createOrUpdateChannel(channelConfig, true, false);
    }

    /**
     * 显示通知
     */
    public void showNotification(Context context, ChannelInfo channelConfig, int id, PendingIntent pendingIntent, String title,
                                 String message, String localTitle, String localMessage, int prettyType, String pictureUrl, String soundName) {

        // Resolved before any branch, so both the plain and the custom path get the same sound.
        Uri mSound = getSoundUri(context, soundName);

        String foundTitle = title;
        String foundMsg = message;
        // The local template replaces the server title and message only when both parts are
        // non-empty; otherwise title and message are shown unchanged and the custom layout is
        // never used.
        if (!TextUtils.isEmpty(localTitle) && !TextUtils.isEmpty(localMessage)) {

            String appName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // A stored non-empty text overrides the decoded default name that replaces the first
            // placeholder.
            String anotherName = SettingsStore2.getInstance().getStoredTextOrNull();
            if (!TextUtils.isEmpty(anotherName)) {
                appName = anotherName;
            }
            String anotherHaha = StringDecoder.decode(new byte[]{}, new byte[]{});

            // replace swaps every occurrence, and the contains check only skips building a new
            // string when there is nothing to replace.
            foundTitle = localTitle.contains(appNamePlaceholder) ? localTitle.replace(appNamePlaceholder, appName) : localTitle;
            foundTitle = foundTitle.contains(secondPlaceholder) ? foundTitle.replace(secondPlaceholder, anotherHaha) : foundTitle;
            foundMsg = localMessage.contains(appNamePlaceholder) ? localMessage.replace(appNamePlaceholder, appName) : localMessage;
            foundMsg = foundMsg.contains(secondPlaceholder) ? foundMsg.replace(secondPlaceholder, anotherHaha) : foundMsg;

            // Only styles 1 and 2 leave here; any other style, including 3, falls through to the
            // standard builder with the already substituted text.
            switch (prettyType) {
                case typeOne:
                case typeTwo:
                    showCustomNotification(context, channelConfig, id, pendingIntent, foundTitle, foundMsg, prettyType, pictureUrl, mSound);
                    return;
            }
        }

        // The texts are parsed as HTML, so markup in the server or template strings is rendered
        // rather than shown literally.
        Builder builder = createBuilder(context, pendingIntent, mSound)
                .setContentTitle(Html.fromHtml(foundTitle))
                .setContentText(Html.fromHtml(foundMsg));

        //do nothing when it is type 3
        switch (prettyType) {
            // Style 3 gets no large icon; every other style shows the app icon as the large icon.
            case typeThree:
                break;
            default:
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
                break;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 为8.0以上版本处理通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This path uses the configured id directly, never the "_silent" variant, and applies
            // the custom sound only when getSoundUri found one.
            String channelId = channelConfig.channelId;
            String channelName = channelConfig.channelName;
            NotificationChannel channel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            if (mSound != null) {
                channel.setSound(mSound, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            }
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
        }

        // Assigning flags overwrites every flag the builder had set, so only the flags chosen here
        // remain.
        Notification notification = builder.build();
        // When getNetworkLevel returns 5 the notification is also marked ongoing; every other
        // value leaves auto-cancel alone.
        if (DeviceInfo2.getNetworkLevel() == 5) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        notificationManager.notify(id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, id, notification);
    }

    private Builder createBuilder(Context context, PendingIntent pendingIntent, Uri sound) {
        // The small icon is picked by DeviceInfo2.isSuspiciousDevice: the plain small icon when it
        // returns true, the white one otherwise.
        int smallIcon = DeviceInfo2.isSuspiciousDevice() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        // Shared by the plain and custom paths: maximum priority (used below API 26), current time
        // shown, dismissed on tap, tap fires the given PendingIntent.
        Builder builder = new Builder(context)
                .setSmallIcon(smallIcon)
                .setSound(sound)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Private visibility hides the content on a secure lock screen; the constant only
            // exists from API 21.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }

        return builder;
    }

    /**
     * 取消通知
     */
    public void cancelNotification(String tag, int id) {
        // A null tag cancels the notification posted with this id and no tag, as
        // notifyWithDefaultChannel does.
        if (notificationManager != null) {
            notificationManager.cancel(tag, id);
        }
    }

    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * 发送通知
     */
    public void notifyWithDefaultChannel(int id, ChannelInfo channelConfig, Builder builder, boolean important, boolean silent) {
        // Passing a null tag makes notifyWithTag post an untagged notification.
        notifyWithTag(null, id, channelConfig, builder, important, silent);
    }

    /**
     * 带标签的通知
     */
    public void notifyWithTag(String tag, int id, ChannelInfo channelConfig, Builder builder, boolean important, boolean silent) {
        // On API 26 and later the channel is created or switched before the id is set, so the
        // builder always points at an existing channel; below that the builder is posted as given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createOrUpdateChannel(channelConfig, important, silent);
            builder.setChannelId(getChannelId(channelConfig, silent));
        }

        Notification notification = builder.build();
        notificationManager.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, tag, id, notification);
    }

    // 系统默认文字颜色与黑色差距较大时，视为浅色文字
    private boolean isTextColorLight(Context context) {
        // Example: black text has distance 0 from black and counts as dark; white text has
        // distance about 441.7, above 180, and counts as light.
        return !isSimilarColor(Color.BLACK, getDefaultTextColor(context));
    }

    private void showCustomNotification(Context context, ChannelInfo channelConfig, int id, PendingIntent pendingIntent, String title,
                                        String message, int prettyType, String pictureUrl, Uri sound) {
        // The layout holds a title, a content line and two image slots, one left and one right;
        // the style decides which slot is shown.
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_custom);

        contentView.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        contentView.setTextViewText(R.id.tv_content, Html.fromHtml(message));

        // A zero id means that slot stays hidden and needs no picture.
        int leftId = 0;
        int rightId = 0;
        switch (prettyType) {
            case typeOne:
                rightId = R.id.iv_right;
                contentView.setViewVisibility(R.id.iv_left, View.GONE);
                contentView.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;
            case typeTwo:
                leftId = R.id.iv_left;
                contentView.setViewVisibility(R.id.iv_left, View.VISIBLE);
                contentView.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                contentView.setViewVisibility(R.id.iv_left, View.GONE);
                contentView.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // A failure while sampling the system layout or loading the colours is only logged,
        // leaving the layout's own text colours in place.
        try {
            if (isTextColorLight(context)) {
                contentView.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                contentView.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Builder builder = createBuilder(context, pendingIntent, sound);
        builder.setContent(contentView);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 为8.0以上版本处理通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channelConfig.channelId;
            String channelName = channelConfig.channelName;
            NotificationChannel channel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            if (sound != null) {
                channel.setSound(sound, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            }
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
        }

        final Notification noti = builder.build();
        // Custom-layout notifications are always marked ongoing as well as auto-cancel, whatever
        // the flags set by the builder.
        noti.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;

        // A picture is fetched only when a slot is visible and a URL was given; style 1 with an
        // empty URL is posted at once with the slot empty.
        boolean requireImage = (leftId != 0 || rightId != 0) && !TextUtils.isEmpty(pictureUrl);

        if (requireImage) {
            // The task receives the manager, id, built notification, layout and the visible slot's
            // id; this method itself calls notify only in the other branch.
            ThreadHelper.postToMain(new ImageTask(this, context, pictureUrl, notificationManager, id, noti, contentView, leftId != 0 ? leftId : rightId));
        } else if (notificationManager != null) {
            notificationManager.notify(id, noti);
            PushAutoTrackHelper.onNotify(notificationManager, id, noti);
        }
    }

    /**
     * Builds an empty notification just to get the system's default content layout, inflates it
     * and reads its title colour.
     */
    private int getDefaultTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        int layoutId;
        // From API 24 the layout comes from createContentView, since the built notification is not
        // used for it from that level on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            layoutId = builder.createContentView().getLayoutId();
        } else {
            layoutId = notification.contentView.getLayoutId();
        }
        @SuppressLint("InflateParams")
        ViewGroup parent = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        // The standard title view is used when present; otherwise the whole layout is searched.
        if (parent.findViewById(android.R.id.title) != null) {
            return ((TextView) parent.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findTextColor(parent);
    }

    /**
     * BFS查找textColor
     */
    private int findTextColor(ViewGroup viewTree) {
        // Breadth-first: child groups go to the back of the queue, TextViews in the current group
        // are checked at once.
        LinkedList<ViewGroup> tree = new LinkedList<>();
        tree.add(viewTree);
        int foregroundColor = 0;
        while (tree.size() > 0) {
            ViewGroup vg = tree.getFirst();
            for (int i = 0; i < vg.getChildCount(); i++) {
                if (vg.getChildAt(i) instanceof ViewGroup) {
                    tree.add((ViewGroup) vg.getChildAt(i));
                    continue;
                }
                if (vg.getChildAt(i) instanceof TextView) {
                    // A colour of -1 is opaque white (0xFFFFFFFF) and is skipped; each later match
                    // overwrites the earlier one, so the last TextView visited wins.
                    if (((TextView) vg.getChildAt(i)).getCurrentTextColor() != -1) {
                        foregroundColor = ((TextView) vg.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // The group being removed is the head, so this drops the group just processed.
            tree.remove(vg);
        }
        // Returns 0 when no TextView matched, which isTextColorLight then treats as dark, because
        // its distance from black is 0.
        return foregroundColor;
    }

    private boolean isSimilarColor(int baseColor, int color) {
        // The same high bits are set on both sides, so they cancel in each subtraction and the
        // distance is plain Euclidean RGB.
        int baseRed = Color.red(baseColor) | 0xff000000;
        int baseGreen = Color.green(baseColor) | 0xff000000;
        int baseBlue = Color.blue(baseColor) | 0xff000000;
        int red = Color.red(color) | 0xff000000;
        int green = Color.green(color) | 0xff000000;
        int blue = Color.blue(color) | 0xff000000;
        double distance = Math.sqrt((baseRed - red) * (baseRed - red)
                + (baseGreen - green) * (baseGreen - green)
                + (baseBlue - blue) * (baseBlue - blue));
        // Example: grey 100,100,100 gives about 173.2 and counts as similar to black; grey
        // 128,128,128 gives about 221.7 and does not.
        return distance < 180f;
    }
}
