/*
 * Runnable that fetches a picture URL as a bitmap with Glide, puts it into one image view of a
 * RemoteViews, and then posts the given notification under the given id. Success and failure both
 * end in post, so the notification is posted either way and only the picture differs. The bitmap
 * shows only if contentView is the view that notification uses, and nothing here attaches it.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Loads a notification's picture into its custom view, then posts the notification (without the picture when it
 * cannot be loaded).
 */
public class ImageTask implements Runnable {

    private final NotificationHelper helper;
    private final Context context;
    private final String pictureUrl;
    private final NotificationManager notificationManager;
    private final int id;
    private final Notification notification;
    private final RemoteViews contentView;
    private final int imageViewId;

    public ImageTask(NotificationHelper helper, Context context, String pictureUrl, NotificationManager notificationManager,
                     int id, Notification notification, RemoteViews contentView, int imageViewId) {
        this.helper = helper;
        this.context = context;
        this.pictureUrl = pictureUrl;
        this.notificationManager = notificationManager;
        this.id = id;
        this.notification = notification;
        this.contentView = contentView;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        // Glide delivers to the target asynchronously, so run returns before anything is posted;
        // the anonymous target is not kept in any field.
        Glide.with(context).asBitmap().load(pictureUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                contentView.setImageViewBitmap(imageViewId, resource);
                post();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                post();
            }

            // Left empty: the bitmap is not held in any field, so there is nothing to drop when
            // Glide clears the target.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void post() {
        // With a null manager nothing is posted or tracked, even after the picture loaded.
        if (notificationManager != null) {
            notificationManager.notify(id, notification);
            // Reports the notification to the push auto-tracking helper only after notify has been
            // called.
            PushAutoTrackHelper.onNotify(notificationManager, id, notification);
        }
    }
}
