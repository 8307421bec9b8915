/*
 * Loads a primary ad and, when a second position id is given, a backup ad in parallel, then
 * reports one load outcome to a LoadCallback: loaded, timed out, or all loads failed. load()
 * builds an internal AdEventListener that both per-ad listeners forward into, and that listener
 * turns the shared atomic flags into LoadCallback calls. startLoading() arms two main-looper
 * timers: one reports a ready backup once the shorter of the configured timeout and duration has
 * passed, the other is a hard timeout. A lock makes success and timeout exclusive, so only the
 * first reaches the callback. show() then picks the ad to display and can schedule an automatic
 * clear after a stored display duration.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdLoader3 {

    public final String tag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Every LoadCallback call below is null-checked, so without a callback the reports are
     * dropped, and on success stopped is never set.
     */
    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    /**
     * Set by each show() call and read by the display-duration timer; destroy() does not reset it.
     */
    private AdInstance currentAd;
    private AdLoader3.LoadCallback callback;
    /**
     * Timeout in seconds, read lazily; -1 means not read yet.
     */
    private int timeout = -1;
    /**
     * Whole seconds already waited, written by both timers; while it is still -1, a backup that
     * finishes loading does not report itself.
     */
    private final AtomicInteger loadedSeconds = new AtomicInteger(-1);
    /**
     * Set once a load success reaches the callback; onPrimaryTimeout checks it under lock and then
     * skips the timeout report.
     */
    private final AtomicBoolean stopped = new AtomicBoolean(false);
    /**
     * True once the primary ad has reported loaded; show() uses it to pick primaryAd.
     */
    private final AtomicBoolean primaryReady = new AtomicBoolean(false);

    /**
     * True once the backup ad has reported loaded; it drives both the load timer report and the
     * backup choice in show().
     */
    private final AtomicBoolean enabled = new AtomicBoolean(false);
    /**
     * Primary load error seen; together with fallbackFailed it decides when onAdFailed gives up.
     */
    private final AtomicBoolean failed = new AtomicBoolean(false);
    private final AtomicBoolean fallbackFailed= new AtomicBoolean(false);
    /**
     * Set when the timeout has been delivered; any later success then returns early.
     */
    private final AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Guards the check-and-set of stopped and loaded so success and timeout cannot both reach the
     * callback.
     */
    private final Object lock = new Object();
    private AdEventListener adListener;
    /**
     * True when load() received a non-empty backup position id.
     */
    private final AtomicBoolean hasSecondary = new AtomicBoolean(false);
    private AdInstance primaryAd;
    private AdInstance backupAd;
    /**
     * Carries only the two load timers; cancelTimeout() empties it.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Carries only the display-duration clear posted by show(); because it is a separate handler,
     * clearing it never drops the load timers, and the reverse holds too.
     */
    private final android.os.Handler mainHandler =
            new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * Caches the store's value after the first read; if the store itself returns -1, it is read
     * again on every call.
     */
    public int getTimeout() {
        if (timeout == -1) {
            timeout = SplashConfigStore.getInstance().getTimeout();
        }
        return timeout;
    }

    /**
     * Each ad created here gets load() before resume().
     */
    private void startAd(AdInstance adInstance) {
        adInstance.load();
        adInstance.resume();
    }

    /**
     * 启动加载超时计时
     */
    public void startLoading() {
        // Clearing first makes a repeated call restart both timers instead of stacking duplicates.
        cancelTimeout();
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{});
        int duration = AdSettings2.getInstance().getDuration();
        int delay = calcDelay();
        if (delay > 0) {
            int finalDelay = delay;
            // Posted 10 ms before delay; since delay never exceeds duration, this runs before
            // onPrimaryTimeout even when the two are equal, so a ready backup is reported ahead of
            // the timeout.
            timeoutHandler.postDelayed(() -> onLoadTimeout(finalDelay), delay -10);
        }
        // The hard timeout is posted even when delay is zero or negative.
        timeoutHandler.postDelayed(() -> onPrimaryTimeout(duration), duration);
    }

    public void cancelTimeout() {
        // 移除所有回调和消息
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Shorter of the config timeout (seconds turned into ms) and the duration in ms; for example,
     * timeout 3 with duration 5000 gives 3000, and timeout 6 gives 5000.
     */
    private int calcDelay() {
        int primaryTime = getTimeout() * 1000;
        int backupTime = AdSettings2.getInstance().getDuration();
        return primaryTime >= backupTime ? backupTime : primaryTime;
    }

    /**
     * Ends the load wait and records the whole seconds waited, so a backup that loads later
     * reports itself. If the backup is already loaded, it reports success now through adListener,
     * whose lock and flags decide whether that still counts. Only the backup flag is checked,
     * because a ready primary reports itself at once.
     */
    private void onLoadTimeout(int finalDelay) {
        String app = StringDecoder.decode(new byte[]{},
                new byte[]{}) + finalDelay + StringDecoder.decode(new byte[]{},
                new byte[]{});
        // 记录已等待的秒数
        int totalSeconds = finalDelay / 1000;
        loadedSeconds.set(totalSeconds);
        // 备用广告是否已加载
        if (enabled.get())
            adListener.onAdLoaded();
    }

    /**
     * code is the duration in ms; it is stored as whole seconds, like in onLoadTimeout.
     */
    private void onPrimaryTimeout(int code) {
        int totalSeconds = code / 1000;
        loadedSeconds.set(totalSeconds);
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{}) + loadedSeconds.get() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        synchronized (lock) {
            // 检查是否已经处于停止状态
            if (stopped.get()) {
                return;
            }
            // Set inside the lock before onTimeout, so a success arriving afterwards returns early
            // in adListener.onAdLoaded.
            loaded.set(true);
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (callback != null) {
                callback.onTimeout();
            }
        }
    }

    /**
     * Runs from the timer show() posts, not from a load timer, and clears whichever ad show()
     * picked; duration is in seconds here.
     */
    private void onBackupTimeout(int duration) {
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + duration + StringDecoder.decode(new byte[]{},
                new byte[]{});
        // 超过 duration 时间，关闭广告
        if (currentAd != null)
            currentAd.clearAd();
    }

    /**
     * Creates the primary ad through the shared ad service with caching on, then loads it. Its
     * listener records primary state in the flags and forwards each event to callback, which
     * load() always passes as adListener.
     */
    private void loadPrimary(Context context, String posId, ViewGroup container, @NonNull AdEventListener callback) {

        AdRequest2 request = new AdRequest2();
        request.setContext(context);
        request.setAdId(posId);
        request.setContainer(container);
        request.setCacheEnabled(true);
        request.setExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // 初始化主广告
        primaryAd = ComponentManager.Companion.getInstance().getAdService().createAd(request, new AdListener4() {
            // Reads the primaryAd field, so it is false before createAd has returned and after
            // destroy(); otherwise it asks the ad service whether this ad id is still available.
            private boolean isUsable() {
                return primaryAd != null
                        && primaryAd.getAdInfo() != null
                        && ComponentManager.Companion.getInstance().getAdService().isAdAvailable(primaryAd.getAdInfo().getAdId()
                );
            }
            @Override
            public void onAdLoaded() {
                String str = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // 广告加载成功
                primaryReady.set(true);
                // Primary success is forwarded at once, without the wait that applies to the
                // backup.
                callback.onAdLoaded();
            }

            @Override
            public void onError(String pangle) {
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String detail = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + pangle;
                // 加载失败
                mainHandler.removeCallbacksAndMessages(null);
                failed.set(true);
                callback.onAdFailed(pangle);
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                // 移除所有回调和消息
                mainHandler.removeCallbacksAndMessages(null);
                // The close result carries whether the ad is still available and ends in
                // LoadCallback.onVisibilityChanged.
                callback.onResult(isUsable());
            }

            @Override
            public void onSkippedVideo() {
                mainHandler.removeCallbacksAndMessages(null);
                callback.onVisibilityChanged(isUsable());
            }

            @Override
            public void onAdShown() {
                super.onAdShown();
                String str = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Each shown event becomes LoadCallback.onSwitchRequested through adListener.
                callback.onAdSwitch();
            }

            @Override
            public void onAdRewarded() {
                // 移除所有回调和消息
                mainHandler.removeCallbacksAndMessages(null);
                callback.onCompleted(isUsable());
            }

            @Override
            public void onAdFailed(CodeLabel label) {
                super.onAdFailed(label);
                // 移除所有回调和消息
                mainHandler.removeCallbacksAndMessages(null);
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String detail = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + label.getLabel() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // A failure label is passed on as a close, which reaches LoadCallback.onDismissed.
                callback.onAdClosed();
            }
        });
        String msg = StringDecoder.decode(new byte[]{},
                new byte[]{}) + posId + StringDecoder.decode(new byte[]{},
                new byte[]{});
        startAd(primaryAd);
    }

    /**
     * Same request setup as loadPrimary, but it sets the backup flags; none of this listener's
     * events touch mainHandler.
     */
    private void loadBackup(Context context, String posId, ViewGroup container, AdEventListener callback) {
        AdRequest2 request = new AdRequest2();
        request.setContext(context);
        request.setAdId(posId);
        request.setContainer(container);
        request.setCacheEnabled(true);
        request.setExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // 初始化备用广告
        backupAd = ComponentManager.Companion.getInstance().getAdService().createAd(request, new AdListener4() {
            private boolean isUsable() {
                return backupAd != null
                        && backupAd.getAdInfo() != null
                        && ComponentManager.Companion.getInstance().getAdService().isAdAvailable(backupAd.getAdInfo().getAdId());
            }
            @Override
            public void onAdLoaded() {
                String str = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // 广告加载成功
                enabled.set(true);
                // The backup reports only after the load wait has ended. With max 3000, loading at
                // 1 s finds -1, so -1000 < 3000 and nothing is sent, leaving onLoadTimeout to
                // report it; loading after that timer set 3 gives 3000 >= 3000, so it reports now.
                int secs = loadedSeconds.get();
                int current = secs * 1000;
                int max = calcDelay();
                if (current >= max) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onError(String pangle) {
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String detail = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + pangle;
                // 加载失败
                fallbackFailed.set(true);
                callback.onAdFailed(pangle);
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                callback.onResult(isUsable());
            }

            @Override
            public void onSkippedVideo() {
                callback.onVisibilityChanged(isUsable());
            }

            @Override
            public void onAdShown() {
                super.onAdShown();
                String str = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                callback.onAdSwitch();
            }

            @Override
            public void onAdRewarded() {
                callback.onCompleted(isUsable());
            }
        });
        String msg = StringDecoder.decode(new byte[]{},
                new byte[]{}) + posId;
        startAd(backupAd);
    }

    // 在类中定义公共方法来返回 AdInstance 对象
    public AdInstance getCurrentAd() {
        return currentAd;
    }

    /**
     * Nulls the fields after release, so the listeners' isUsable() checks return false from then
     * on; the state flags are left unchanged.
     */
    public void destroy() {
        if (primaryAd != null) {
            primaryAd.release();
            primaryAd = null;
        }
        if (backupAd != null) {
            backupAd.release();
            backupAd = null;
        }
    }

    /**
     * Picks the primary when it is ready, and the backup when it is loaded and either the primary
     * is not ready or the backup's eCPM is strictly higher. For example, primary 1.5 and backup
     * 2.0 shows the backup, while equal values keep the primary. Nothing is shown when neither is
     * ready.
     */
    public void show(Activity activity) {
        currentAd = null;
        if (primaryReady.get())
            currentAd = primaryAd;

        // 主广告未就绪或价格较低时，使用备用广告
        if (enabled.get()) {
            if (currentAd == null) {
                currentAd = backupAd;
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + calcDelay()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                double primaryEcpm = primaryAd.getAdInfo().getEcpm();
                double backupEcpm = backupAd.getAdInfo().getEcpm();

                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + primaryEcpm + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + backupEcpm;
                if (backupEcpm > primaryEcpm) {
                    currentAd = backupAd;
                    // 两个广告都准备完成，使用价格较高的广告
                    String note = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }
        }

        if (currentAd != null) {
            // Binds to the activity before showing, and shows with the ad's own request.
            currentAd.bind(activity);
            currentAd.show(activity, currentAd.getAdRequest());
            String creativeName = "";
            if (currentAd.getAdInfo() != null) {
                creativeName = currentAd.getAdInfo().getUrl();
            }
            String msg = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + creativeName;

            // 展示时长到期后关闭广告
            int storedDuration = AdSettings2.getInstance().getStoredDuration();
            // Stored duration is in seconds and -1 turns off the automatic clear; the previous
            // timer is removed first so only the latest show() schedules one.
            if (storedDuration != -1) {
                //   移除所有回调和消息
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler.postDelayed(() -> onBackupTimeout(storedDuration), storedDuration * 1000L);
            } else {
                String note = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {
            // 移除所有回调和消息
            mainHandler.removeCallbacksAndMessages(null);
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Starts the primary load and, only for a non-empty backupPosId, the backup load; hasSecondary
     * then changes how onAdFailed chooses between waiting and giving up.
     */
    public void load(@NonNull Context context, @NonNull String primaryPosId, @Nullable String backupPosId,  @NonNull ViewGroup container) {
        adListener = new AdEventListener() {
            public boolean clicked = false;


            // Close, skip and reward results all end in LoadCallback.onVisibilityChanged with the
            // availability flag.
            @Override
            public void onResult(boolean success) {
                notifyVisibility(success);
            }

            // Fired by the primary's failure event and reported as onDismissed.
            @Override
            public void onAdClosed() {
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String detail = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (callback != null) {
                    callback.onDismissed();
                }
            }

            @Override
            public void onAdSwitch() {
                if (callback != null) {
                    callback.onSwitchRequested();
                }
            }

            @Override
            public void onVisibilityChanged(boolean success) {
                notifyVisibility(success);
            }

            private void notifyVisibility(boolean success) {
                String msg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String detail = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (callback != null) {
                    callback.onVisibilityChanged(success);
                }
            }

            @Override
            public void onCompleted(boolean success) {
                notifyVisibility(success);
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            // With a backup: if both failed, it cancels the timers and calls onBackupRequested; if
            // one failed while the other is already loaded, it cancels the timers and reports
            // success directly, without taking the lock or setting stopped; otherwise it waits for
            // the other ad. Without a backup, a primary failure alone gives up.
            @Override
            public void onAdFailed(String string) {
                if (hasSecondary.get()) {
                    if (failed.get() && fallbackFailed.get()) {
                        String msg = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String detail = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + string;
                        cancelTimeout();
                        if (callback != null)
                            callback.onBackupRequested();
                    } else if (primaryReady.get() || enabled.get()) {
                        cancelTimeout();
                        if (callback != null)
                            callback.onAdLoaded();
                    }
                } else if (failed.get()) {
                    String msg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String detail = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + string;
                    cancelTimeout();
                    if (callback != null)
                        callback.onBackupRequested();
                }
            }

            // First outcome wins. If the timeout already set loaded, it returns; otherwise it
            // cancels both timers, reports once and sets stopped, so the timeout and any later
            // success are ignored.
            @Override
            public void onAdLoaded() {
                synchronized (lock) {
                    // 已超时则不再回调
                    if (loaded.get()) {
                        return;
                    }
                    cancelTimeout();
                    if (callback != null)
                        if (!stopped.get()) {
                            String msg = StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            String detail = StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            callback.onAdLoaded();
                            stopped.set(true);
                        }
                }
            }
        };

        // 比较价格，有单独的备用广告位
        if (!TextUtils.isEmpty(backupPosId))
            hasSecondary.set(true);
        // 加载主广告
        loadPrimary(context, primaryPosId, container, adListener);
        // 加载备用广告
        if (hasSecondary.get())
            loadBackup(context, backupPosId, container, adListener);
    }


    /**
     * Internal events from the per-ad listeners, implemented only by the listener built in load().
     */
    public interface AdEventListener {
        void onResult(boolean success);

        void onAdClosed();

        void onAdSwitch();

        void onVisibilityChanged(boolean success);

        void onCompleted(boolean success);

        void onAdClicked();

        void onAdFailed(String string);

        void onAdLoaded();
    }

    /**
     * Outcomes for the caller: success once, timeout, onBackupRequested when every started load
     * failed, dismissal, shown as onSwitchRequested, and availability changes.
     */
    public interface LoadCallback {
        void onBackupRequested();

        void onDismissed();

        void onSwitchRequested();

        void onVisibilityChanged(boolean success);

        void onTimeout();

        void onAdLoaded();
    }

    /**
     * fastjson fills timeout and userGroup from the JSON keys named in the annotations.
     */
    public static class AdConfig {
        @JSONField(name = "timeout")
        public int timeout;

        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * Splits userGroup on a separator from StringDecoder, which String.split treats as a
         * regular expression; returns null, not an empty array, when userGroup is absent.
         */
        public String[] getUserGroups() {
            if (userGroup != null)
                return userGroup.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return null;
        }
    }
}
