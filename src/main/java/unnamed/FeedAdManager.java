/*
 * Manages feed ads keyed by an id read from JSON parameters. loadAd creates an AdInstance through
 * the component manager's ad provider once per id and caches it, then attaches a listener and
 * starts the load. The listener reports each stage to the callback as a JSON string. On load it
 * adds the ad's FrameLayout to the shared container view, shows the ad, then reports the width and
 * the measured height. showAd, hideAd, updatePosition and updateVisibility look up the cached ad
 * by id, and all of them share the three maps and the destroyed flag with the listener callbacks.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdManager {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set only by destroy; onError, onAdLoaded, updatePosition and updateVisibility return early
     * once it is true.
     */
    private boolean destroyed;

    /**
     * Host view that receives every ad container; destroy sets it to null, which onAdLoaded checks
     * before adding a view.
     */
    private FeedAdContainerView containerView;
    private Activity activity;
    // 容器在窗口中的坐标，构造时通过getLocationInWindow获取
    private final int[] windowLocation;

    /**
     * One AdInstance per ad id; a later loadAd with the same id reuses the cached instance instead
     * of creating a new one.
     */
    private HashMap<String, AdInstance> adHolders = new HashMap<>();

    /**
     * Reset to false by each loadAd and set to true in onAdLoaded; updatePosition moves an ad only
     * while its entry is true.
     */
    private HashMap<String, Boolean> clickedFlags = new HashMap<>();

    /**
     * Last isOverScrolling value that updatePosition received for each id; a missing entry is
     * treated as false when visibility is applied.
     */
    private HashMap<String, Boolean> visibleFlags = new HashMap<>();

    public FeedAdManager(FeedAdContainerView containerView, Activity activity) {

        this.containerView = containerView;
        this.activity = activity;

        // 定位容器位置
        windowLocation = new int[]{
            0, 0
        };
        // Captured once, so position updates use the container's window offset at construction
        // time, not any later position.
        containerView.getLocationInWindow(windowLocation);
    }

    /**
     * 加载广告, 在UI线程调用
     */
    public AdInstance loadAd(JSONObject jsonData, AdLoadCallback adLoadCallback) throws JSONException {
        // Returns null without loading anything; callers must handle a null result.
        if (jsonData == null || activity == null) {
            return null;
        }

        String adId = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int adWidth = ScreenUtils2.dpToPxRounded((float) jsonData.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // for logging
        final JSONObject logData = new JSONObject();
        // One logData object per loadAd call is shared by all callback stages, so each report
        // carries the fields set by earlier stages, with the status key overwritten.
        logData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);

        // 加载广告
        AdInstance adInstance = adHolders.get(adId);
        // Resets the flag before loading so position updates ignore this ad until the new load
        // succeeds.
        clickedFlags.put(adId, false);
        // Only the first load for an id builds a container and instance; repeat loads skip to
        // attaching a listener bound to this call's logData and callback.
        if (adInstance == null) {

            FrameLayout adContainer = new FrameLayout(activity);
            if (adWidth > 0) {
                // 预设容器宽度
                adContainer.setLeft(0);
                // Gives the container a width before any layout pass, e.g. adWidth 300 px makes
                // left 0 and right 300, so getWidth() returns 300.
                adContainer.setRight(adWidth);
            }

            AdRequest2 adRequest = new AdRequest2();
            adRequest.setContext(activity);
            adRequest.setAdId(adId);
            adRequest.setContainer(adContainer);
            adInstance = ComponentManager.Companion.getInstance().getAdProvider().createFeedAd(adRequest);
            adHolders.put(adId, adInstance);
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        }
        adInstance.setAdListener(new AdListener4() {
            @Override
            public void onError(String message) {

                // Errors arriving after destroy are not reported.
                if (destroyed) {
                    return;
                }

                // 广告加载出错
                try {
                    // Status 2 marks a failed load; the error message is not added to the report.
                    logData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (adLoadCallback != null) {
                    adLoadCallback.onEvent(logData.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
            }

            @Override
            public void onAdLoaded() {

                if (destroyed) {
                    return;
                }

                // Marks the ad as loaded, which enables updatePosition to move its container.
                clickedFlags.put(adId, true);

                try {
                    logData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (adLoadCallback != null) {
                    adLoadCallback.onEvent(logData.toString());
                }

                // Reads the map again rather than reusing the earlier variable, so after destroy
                // clears holders nothing is added or shown.
                AdInstance adInstance = adHolders.get(adId);
                if (adInstance != null) {
                    AdRequest2 adRequest = adInstance.getAdRequest();
                    if (containerView == null) {
                        // 可能容器已经析构
                        return;
                    }
                    if (adRequest != null) {
                        // 加载广告容器
                        ViewGroup adContainer = adRequest.getContainer();
                        if (adContainer != null) {
                            // Layout params are read only after addAdView; a FrameLayout created
                            // with new has none of its own set, so reading them earlier would
                            // return null.
                            containerView.addAdView(adWidth, adContainer);

                            // 清空容器并设置宽度
                            adContainer.removeAllViews();
                            ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
                            // A width of zero or less fills the parent; otherwise the exact pixel
                            // width is used, e.g. 300.
                            layoutParams.width = adWidth <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : adWidth;
                            adContainer.setLayoutParams(layoutParams);

                            adInstance.show(activity, adRequest);

                            // Posting defers the height read to a later UI message, after the
                            // container has been added and shown.
                            adContainer.post(() -> {
                                try {
                                    // 1. 上报状态
                                    logData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                    // 2. 上报 width
                                    logData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.pxToDpRounded(adWidth));

                                    // 3. 上报广告的高度
                                    int height = adContainer.getHeight();
                                    // A zero height means no layout has happened yet, so the
                                    // report waits for the next global layout pass instead.
                                    if (height <= 0) {
                                        // 存在加载广告 height 为 0 的问题，需要监听该 view
                                        // 的显示情况，才能正确上报高度

                                        StringDecoder.decode(new byte[]{}, new byte[]{});

                                        StringDecoder.decode(new byte[]{}, new byte[]{});

                                        // Reports status 9 with the height seen at the next
                                        // layout, then unregisters itself through the tag so the
                                        // report is sent once.
                                        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> {
                                            int height1 = adContainer.getHeight();

                                            try {
                                                logData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                                logData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.pxToDpRounded(height1));
                                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + height1;
                                                if (adLoadCallback != null) {
                                                    adLoadCallback.onEvent(logData.toString());
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                            Object tag = adContainer.getTag();
                                            if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(((ViewTreeObserver.OnGlobalLayoutListener) tag));
                                                adContainer.setTag(null);
                                            }
                                        };

                                        // The view tag holds the pending listener; any listener
                                        // left from an earlier load of this container is removed
                                        // first, so at most one is registered.
                                        Object tag = adContainer.getTag();
                                        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(((ViewTreeObserver.OnGlobalLayoutListener) tag));
                                        }
                                        adContainer.setTag(onGlobalLayoutListener);

                                        // Until this listener fires, the width put above is kept
                                        // in logData but not yet reported.
                                        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                                    } else {
                                        // Height is already known, so status 9, the width and the
                                        // height are reported at once, all in dp.
                                        logData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.pxToDpRounded(height));
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                                        if (adLoadCallback != null) {
                                            adLoadCallback.onEvent(logData.toString());
                                        }
                                    }

                                } catch (JSONException e) {
                                    // swallow
                                }


                            });

                        }
                    }
                }
            }

            // Reports status 3 through the same logData; unlike loading and errors, this callback
            // does not check destroyed.
            @Override
            public void onAdClicked() {

                try {
                    // 1. 上报自定义状态
                    logData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (adLoadCallback != null) {
                    adLoadCallback.onEvent(logData.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdShown() {

                try {
                    // Status 4 is reported each time the ad is shown.
                    logData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (adLoadCallback != null) {
                    adLoadCallback.onEvent(logData.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClosed() {

                try {
                    // Status 6 marks a close; the ad stays cached and its stored visibility is
                    // reapplied below.
                    logData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (adLoadCallback != null) {
                    adLoadCallback.onEvent(logData.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                AdInstance adInstance = adHolders.get(adId);
                if (adInstance != null) {
                    ViewGroup adContainer = adInstance.getAdRequest().getContainer();
                    Boolean visible = visibleFlags.get(adId);
                    // Applies the visibility recorded by updatePosition, defaulting to hidden when
                    // none was recorded.
                    containerView.updateAdVisibility(adContainer, visible != null ? visible : false);
                }
            }
        });
        // The listener is attached before loading, so callbacks fired by this load reach it.
        adInstance.load();
        // Returns the cached instance whether it was created by this call or reused.
        return adInstance;
    }

    /**
     * 展示广告, 在UI线程调用
     */
    public boolean showAd(JSONObject params) {
        // Returns true only when the id is non-empty and an instance is cached; the ad is shown
        // with its original request and is not reloaded.
        if (params == null) {
            return false;
        }
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdInstance adInstance =  adHolders.get(adId);
            if (adInstance != null) {
                adInstance.show(activity, adInstance.getAdRequest());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }

        return false;
    }

    /**
     * 隐藏广告, 在UI线程调用
     */
    public boolean hideAd(JSONObject jsonData) {
        if (jsonData == null) {
            return false;
        }

        String adId = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdInstance adInstance =  adHolders.get(adId);
            if (adInstance != null) {
                // The instance stays in adHolders, so showAd can later show it again under the
                // same id.
                adInstance.clearAd();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }

        return false;
    }

    /**
     * 更新容器位置, 在UI线程调用
     */
    public void updatePosition(JSONObject jsonData) {

        if (jsonData == null) {
            return;
        }

        // Coordinates arrive in dp relative to the container and are converted to pixels; the
        // window offset is added when moving.
        int startX = ScreenUtils2.dpToPxRounded((float) jsonData.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int startY = ScreenUtils2.dpToPxRounded((float) jsonData.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String adId = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isOverScrolling = jsonData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isAnimating = jsonData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Recorded before any other check, so the visibility is stored even for an ad that is not
        // loaded yet.
        visibleFlags.put(adId, isOverScrolling);

        // 必须是广告已经加载，以及发生过点击，不然觉得一般情况下不会有广告
        AdInstance adInstance = adHolders.get(adId);
        Boolean clicked = clickedFlags.get(adId);
        // Moves only an ad that is cached and has reached onAdLoaded.
        if (adInstance != null && Boolean.TRUE.equals(clicked)) {

            // 移动广告容器
            if (destroyed) {
                return;
            }
            AdRequest2 adRequest = adInstance.getAdRequest();
            if (adRequest != null) {
                ViewGroup adContainerView = adRequest.getContainer();
                if (adContainerView != null) {
                    // e.g. startX 100 px with the container at window x 20 places the ad at x 120.
                    containerView.moveAdView(adContainerView, startX + windowLocation[0], startY + windowLocation[1], isOverScrolling, isAnimating);
                }
            }
        }
    }

    /**
     * 更新容器显示状态, 在UI线程调用
     */
    public void updateVisibility(JSONObject jsonData) {
        if (destroyed) {
            return;
        }
        if (adHolders == null) {
            return;
        }
        String adId = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdInstance adInstance = adHolders.get(adId);
        if (adInstance != null) {
            // Reapplies the visibility last recorded for this id, then resumes the ad.
            ViewGroup adContainerView = adInstance.getAdRequest().getContainer();
            Boolean visible = visibleFlags.get(adId);
            containerView.updateAdVisibility(adContainerView, visible != null ? visible : false);
            adInstance.resume();
        }
    }

    public void destroy() {

        // Set first, so listener callbacks arriving after this point return early.
        destroyed = true;

        if (containerView != null) {
            containerView.removeAllViews();
        }
        // Cleared so later callbacks see null instead of using a detached view; clickedFlags and
        // visibleFlags keep their entries.
        containerView = null;

        if (adHolders != null) {
            adHolders.clear();
        }
    }
}
