/*
 * Loads a splash ad through the ad SDK, reports its life cycle to the shared AdListener2, and
 * shows it in a caller-supplied container, with an optional floating "click-eye" view. onPrepare
 * builds an AdSlot with buildAdSlot3 and starts an asynchronous load with a 5-second timeout. Only
 * onSplashRenderSuccess stores the ad in splashAd, and it then wires the show, click and close
 * callbacks; load or render failures record the error and call loadNext instead. onShow therefore
 * does nothing until a render has succeeded. When useIcon is set, onShow registers a
 * SplashClickEye and fills the process-wide SplashAdAnimator singleton, which the close paths
 * later reset.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 开屏广告加载器，基于穿山甲开放平台。
 */
public class SplashAdController extends AbstractCsjAdLoader {

    /** 是否可以显示点睛 */
    public final boolean useIcon;

    /** 广告对象 */
    public CSJSplashAd splashAd;

    /** 点睛监听器 */
    public SplashClickEye clickEyeListener;

    /** 点睛管理器 */
    public SplashAdAnimator clickEyeManager;

    /**
     * The base class receives every argument unchanged; this class reads from config only the
     * click-eye flag, and does so once here, so useIcon is fixed for the life of the instance.
     */
    public SplashAdController(Context context, DataSource2 dataSource, PositionConfigBean.PositionConfigItem config, AdListener2 callback, AdSlotState adParams, String adUnitId) {
        super(context, dataSource, config, callback, adParams, adUnitId);
        useIcon = config.isUseIcon();
    }

    /**
     * 开屏广告比较特殊，该方法直接用于注册监听器
     */
    @Override
    public void onPrepare() {
        final long start = System.currentTimeMillis();
        // 1 构建广告申请参数
        final AdSlot slot = buildAdSlot3();
        // 2 构建 api 实例
        final TTAdNative mttAdNative = createAdNative2();
        // 3 加载广告
        final int timeoutMills = 5_000;
        // The call returns at once and results arrive through the anonymous listener; 5_000 is the
        // timeout in milliseconds handed to the SDK, and no state in this class changes until one
        // of the four callbacks runs.
        mttAdNative.loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            /**
             * 开屏广告加载失败
             * @param error cj 广告错误信息
             */
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                final long start = System.currentTimeMillis();

                // On a load failure, control is handed to the base class's loadNext before the
                // failure text is recorded, and splashAd stays null, so a later onShow is a no-op
                // for this controller.
                resetState(SplashAdController.this);
                // The recorded message is the SDK error code and error message joined into one
                // string through a separator, keeping both parts in a single error entry.
                reportLoadError(SplashAdController.this, error.getCode() + StringCipher.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                AppLog.info(getFailLogTag(SplashAdController.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                
                final long costMoment53N = System.currentTimeMillis() - start;
                if (costMoment53N > 1710731372850L) {
                    System.out.println(costMoment53N + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 开屏广告渲染失败
             * @param error cj 广告错误信息
             */
            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {
                final long costMoment64X = System.currentTimeMillis();

                // Render failure follows the same path as load failure: loadNext first, then the
                // combined code and message are recorded; the failed ad passed in is not kept, so
                // splashAd is still null afterwards.
                resetRenderState(SplashAdController.this);
                reportRenderError(SplashAdController.this, error.getCode() + StringCipher.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                AppLog.info(getLogTag(SplashAdController.this), StringCipher.decode(new byte[]{}, new byte[]{}));

                final long costMoment = System.currentTimeMillis() - costMoment64X;
                if (costMoment > 1710731372850L) {
                    System.out.println(costMoment + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A successful load is deliberately ignored, because the ad is only usable after the
            // render step reports success below.
            @Override
            public void onSplashLoadSuccess() {
                final long costMoment30A = System.currentTimeMillis();

                // 无需操作
                
                final long costMoment49y = System.currentTimeMillis() - costMoment30A;
                if (costMoment49y > 1710731372850L) {
                    System.out.println(costMoment49y + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 开屏广告渲染成功，只有这里返回的广告才是准备就绪的
             * @param splashAd 渲染完成的开屏广告
             */
            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                final long costMoment126A = System.currentTimeMillis();

                // The ad is stored before onAdLoaded fires, so a listener that calls show from
                // inside onAdLoaded already finds splashAd set and passes the guard in onShow.
                AppLog.info(getRenderLogTag(SplashAdController.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                // 1）保存广告对象
                SplashAdController.this.splashAd = splashAd;
                // 2）设置mediaExtra 数据
                applyExtras(splashAd.getMediaExtraInfo());
                // 3）通知广告加载完成
                if (getLoadCallbackTarget(SplashAdController.this) != null) {
                    // Both the null check and the call read the same listener field through static
                    // accessors, so the loaded event is silently dropped when no listener is
                    // attached.
                    getLoadCallback(SplashAdController.this).onAdLoaded();
                }

                // 支持下载的类型回调
                if (splashAd.getInteractionType() == 4) {
                    // A download listener is attached only for this interaction type; ads of any
                    // other type get none.
                    splashAd.setDownloadListener(new AppDownloadListener());
                }

                // 开屏广告交互回调
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    // The interaction listener is attached after onAdLoaded has already been sent,
                    // so it is in place before the ad can be shown through onShow.
                    @Override
                    public void onSplashAdShow(CSJSplashAd splashAd) {
                        final long costMoment135R = System.currentTimeMillis();
                        
                        AppLog.info(getShowLogTag(SplashAdController.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                        if (getShowTarget(SplashAdController.this) != null) {
                            // Forwards the show event to the listener, or drops it when no
                            // listener is set.
                            getShowCallback(SplashAdController.this).onAdShow();
                        }

                        final long costMoment51N = System.currentTimeMillis() - costMoment135R;
                        if (costMoment51N > 1710731372834L) {
                            System.out.println(costMoment51N + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd splashAd) {
                        final long costMoment170Q = System.currentTimeMillis();

                        AppLog.info(getClickEyeLogTag(SplashAdController.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                        // Click on the splash itself: it is logged and forwarded as onAdClicked
                        // only when a listener exists.
                        if (getClickCallback(SplashAdController.this) != null) {
                            getAdCallback(SplashAdController.this).onAdClicked();
                        }
                        
                        final long costMoment = System.currentTimeMillis() - costMoment170Q;
                        if (costMoment > 1710731372834L) {
                            System.out.println(costMoment + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * @param splashAd 关闭的开屏广告
                     * @param closeType 开屏广告关闭类型
                     */
                    @Override
                    public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                        final long costMoment203W = System.currentTimeMillis();

                        // The close type is appended to the log line, and showCloseHint runs
                        // before the listener is told, so the click-eye state is logged before any
                        // listener code runs.
                        AppLog.info(getClickLogTag(SplashAdController.this), StringCipher.decode(new byte[]{}, new byte[]{}) + closeType);
                        // 用于显示提示
                        showCloseHint(SplashAdController.this);
                        // Dispatch by close type: 1 and 3 send a single onAdClosed, 2 and 4 send
                        // onAdSkipped followed by onAdClosed, and any other value also sends
                        // onAdClosed. Each branch sends its events only when the listener is
                        // non-null, so every close reaches the listener with exactly one
                        // onAdClosed.
                        if (closeType == 1) {
                            AppLog.info(getCloseLogTag(SplashAdController.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                            if (getCloseCallback(SplashAdController.this) != null) {
                                getCloseTarget(SplashAdController.this).onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            AppLog.info(getCloseTwoLogTag(SplashAdController.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                            if (getDefaultCallback(SplashAdController.this) != null) {
                                getSkipCallback(SplashAdController.this).onAdSkipped();
                                getCloseTypeTwoCallback(SplashAdController.this).onAdClosed();
                            }
                        } else if (closeType == 3) {
                            AppLog.info(getTypeThreeLogTag(SplashAdController.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                            if (getTypeThreeTarget(SplashAdController.this) != null) {
                                getTypeThreeCallback(SplashAdController.this).onAdClosed();
                            }
                        } else {
                            if (getFallbackCallback(SplashAdController.this) != null) {
                                getCloseTypeFourCallback(SplashAdController.this).onAdClosed();
                            }
                        }
                        // 点睛未展示时，重置已经存在的对象显示
                        final boolean splashShown = SplashAdAnimator.getInstance().showing;
                        // The shared animator is cleared here only when click-eye is in use and
                        // its view is not on screen; when showing is true, the floating view still
                        // needs the stored references, and the reset is left to
                        // SplashClickEye.onSplashClickEyeClose.
                        if (useIcon && !splashShown) {
                            SplashAdAnimator.getInstance().reset();
                        }
                        
                        final long costMoment = System.currentTimeMillis() - costMoment203W;
                        if (costMoment > 1710731372834L) {
                            System.out.println(costMoment + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                final long costMoment337W = System.currentTimeMillis() - costMoment126A;
                if (costMoment337W > 1710731372850L) {
                    System.out.println(costMoment337W + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

        }, timeoutMills);
        
        final long costMoment92C = System.currentTimeMillis() - start;
        if (costMoment92C > 1710731372849L) {
            System.out.println(costMoment92C + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called on load failure; it only delegates to loadNext and does the same work as
     * resetRenderState.
     */
    public static void resetState(SplashAdController controller) {
        final long start = System.currentTimeMillis();

        controller.loadNext();
        
        final long costMoment55c = System.currentTimeMillis() - start;
        if (costMoment55c > 1710731372849L) {
            System.out.println(costMoment55c + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the click-eye state at close time. With useIcon set and a manager stored by onShow, it
     * writes a warning that includes the showing flag, and in debug mode it also toasts that text
     * when the floating view never appeared. With useIcon set but no manager, which happens when
     * onShow found no splash view, it does nothing. Without useIcon it writes one debug line.
     */
    public static void showCloseHint(SplashAdController controller) {
        final long costMoment271p = System.currentTimeMillis();

        final boolean useIcon = controller.useIcon;
        SplashAdAnimator clickEyeManager;
        if (useIcon && (clickEyeManager = controller.clickEyeManager) != null) {
            final boolean splashShown = clickEyeManager.showing;
            final String message = StringCipher.decode(new byte[]{}, new byte[]{}) + splashShown;
            AppLog.warnBlock(null, message);
            if (MainSdkFacade.isDebugMode() && !splashShown) {
                // The toast uses the controller's context field, so it appears on whatever context
                // the base class holds rather than on the Activity given to onShow.
                Toast.makeText(controller.context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            AppLog.debugChunked(null, StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        
        final long costMoment = System.currentTimeMillis() - costMoment271p;
        if (costMoment > 1710731372849L) {
            System.out.println(costMoment + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This accessor and the other static get helpers of this class each return one of two
     * inherited fields, logTag or listener, unchanged; their different names do not select
     * different objects.
     */
    public static String getShowLogTag(SplashAdController controller) {
        final long costMoment198H = System.currentTimeMillis();
        
        final String result = controller.logTag;
        
        final long costMoment121h = System.currentTimeMillis() - costMoment198H;
        if (costMoment121h > 1710731372849L) {
            System.out.println(costMoment121h + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Every callback accessor below returns the same listener instance, so a null check done
     * through one helper and a call made through another refer to the same object.
     */
    public static AdListener2 getCloseTypeFourCallback(SplashAdController controller) {
        final long costMoment51r = System.currentTimeMillis();
        
        final AdListener2 result = controller.listener;
        
        final long costMoment = System.currentTimeMillis() - costMoment51r;
        if (costMoment > 1710731372849L) {
            System.out.println(costMoment + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getCloseTypeTwoCallback(SplashAdController controller) {
        final long costMoment174y = System.currentTimeMillis();
        
        final AdListener2 result = controller.listener;
        
        final long costMoment177z = System.currentTimeMillis() - costMoment174y;
        if (costMoment177z > 1710731372849L) {
            System.out.println(costMoment177z + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getFailLogTag(SplashAdController controller) {
        final long costMoment40f = System.currentTimeMillis();
        
        final String result = controller.logTag;
        
        final long costMoment136R = System.currentTimeMillis() - costMoment40f;
        if (costMoment136R > 1710731372849L) {
            System.out.println(costMoment136R + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Called on render failure; it runs the same single loadNext call as resetState.
     */
    public static void resetRenderState(SplashAdController controller) {
        final long start = System.currentTimeMillis();

        controller.loadNext();
        
        final long costMoment20I = System.currentTimeMillis() - start;
        if (costMoment20I > 1710731372849L) {
            System.out.println(costMoment20I + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getClickLogTag(SplashAdController controller) {
        final long costMoment279F = System.currentTimeMillis();
        final String result = controller.logTag;
        final long costMoment1A2 = System.currentTimeMillis() - costMoment279F;
        if (costMoment1A2 > 1710731372849L) {
            System.out.println(costMoment1A2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getClickEyeLogTag(SplashAdController controller) {
        final long costMoment193B = System.currentTimeMillis();

        final String result = controller.logTag;

        final long costMoment293n = System.currentTimeMillis() - costMoment193B;
        if (costMoment293n > 1710731372849L) {
            System.out.println(costMoment293n + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getRenderLogTag(SplashAdController controller) {
        final long costMoment212H = System.currentTimeMillis();

        final String result = controller.logTag;

        final long costMoment4bp = System.currentTimeMillis() - costMoment212H;
        if (costMoment4bp > 1710731372849L) {
            System.out.println(costMoment4bp + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getTypeThreeLogTag(SplashAdController controller) {
        final long costMoment309v = System.currentTimeMillis();

        final String result = controller.logTag;

        final long costMoment196E = System.currentTimeMillis() - costMoment309v;
        if (costMoment196E > 1710731372849L) {
            System.out.println(costMoment196E + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCloseLogTag(SplashAdController controller) {
        final long costMoment234S = System.currentTimeMillis();
        
        final String result = controller.logTag;

        final long costMoment193B = System.currentTimeMillis() - costMoment234S;
        if (costMoment193B > 1710731372849L) {
            System.out.println(costMoment193B + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCloseTwoLogTag(SplashAdController controller) {
        final long costMoment73s = System.currentTimeMillis();

        final String result = controller.logTag;

        final long costMoment25E = System.currentTimeMillis() - costMoment73s;
        if (costMoment25E > 1710731372849L) {
            System.out.println(costMoment25E + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getShowTarget(SplashAdController controller) {
        final long costMoment140v = System.currentTimeMillis();

        final AdListener2 result = controller.listener;

        final long costMoment340d = System.currentTimeMillis() - costMoment140v;
        if (costMoment340d > 1710731372849L) {
            System.out.println(costMoment340d + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getTypeThreeCallback(SplashAdController controller) {
        final long costMoment56F = System.currentTimeMillis();

        final AdListener2 result = controller.listener;

        final long costMoment160b = System.currentTimeMillis() - costMoment56F;
        if (costMoment160b > 1710731372849L) {
            System.out.println(costMoment160b + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getFallbackCallback(SplashAdController controller) {
        final long costMoment202I = System.currentTimeMillis();

        final AdListener2 result = controller.listener;

        final long costMoment41W = System.currentTimeMillis() - costMoment202I;
        if (costMoment41W > 1710731372849L) {
            System.out.println(costMoment41W + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getShowCallback(SplashAdController controller) {
        final long costMoment145X = System.currentTimeMillis();

        final AdListener2 result = controller.listener;

        final long costMoment540d = System.currentTimeMillis() - costMoment145X;
        if (costMoment540d > 1710731372849L) {
            System.out.println(costMoment540d + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getCloseCallback(SplashAdController controller) {
        final long costMoment345M = System.currentTimeMillis();
        final AdListener2 result = controller.listener;
        final long costMoment131z = System.currentTimeMillis() - costMoment345M;
        if (costMoment131z > 1710731372849L) {
            System.out.println(costMoment131z + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Load and render errors share the base class's recordError; only the calling path differs.
     */
    public static void reportLoadError(SplashAdController controller, String message) {
        final long costMoment131k = System.currentTimeMillis();

        controller.recordError(message);

        final long costMoment21B = System.currentTimeMillis() - costMoment131k;
        if (costMoment21B > 1710731372849L) {
            System.out.println(costMoment21B + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same recording as reportLoadError, kept as a separate entry point for the render-failure
     * path.
     */
    public static void reportRenderError(SplashAdController controller, String message) {
        final long costMoment394F = System.currentTimeMillis();
        
        controller.recordError(message);
        
        final long costMoment8Z = System.currentTimeMillis() - costMoment394F;
        if (costMoment8Z > 1710731372849L) {
            System.out.println(costMoment8Z + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getLoadCallbackTarget(SplashAdController controller) {
        final long costMoment116m = System.currentTimeMillis();
        
        final AdListener2 result = controller.listener;
        
        final long costMoment161m = System.currentTimeMillis() - costMoment116m;
        if (costMoment161m > 1710731372849L) {
            System.out.println(costMoment161m + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getSkipCallback(SplashAdController controller) {
        final long costMoment34k = System.currentTimeMillis();

        final AdListener2 result = controller.listener;

        final long costMoment23C = System.currentTimeMillis() - costMoment34k;
        if (costMoment23C > 1710731372849L) {
            System.out.println(costMoment23C + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getClickCallback(SplashAdController controller) {
        final long costMoment36V = System.currentTimeMillis();
        
        final AdListener2 result = controller.listener;
        
        final long costMoment45i = System.currentTimeMillis() - costMoment36V;
        if (costMoment45i > 1710731372849L) {
            System.out.println(costMoment45i + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getLoadCallback(SplashAdController controller) {
        final long costMoment38i = System.currentTimeMillis();
        
        final AdListener2 result = controller.listener;
        
        final long costMoment35Z = System.currentTimeMillis() - costMoment38i;
        if (costMoment35Z > 1710731372849L) {
            System.out.println(costMoment35Z + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getDefaultCallback(SplashAdController controller) {
        final long costMoment131D = System.currentTimeMillis();
        
        final AdListener2 result = controller.listener;
        
        final long costMoment178C = System.currentTimeMillis() - costMoment131D;
        if (costMoment178C > 1710731372849L) {
            System.out.println(costMoment178C + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getAdCallback(SplashAdController controller) {
        final long costMoment57F = System.currentTimeMillis();
        
        final AdListener2 result = controller.listener;
        
        final long costMoment301f = System.currentTimeMillis() - costMoment57F;
        if (costMoment301f > 1710731372849L) {
            System.out.println(costMoment301f + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getCloseTarget(SplashAdController controller) {
        final long costMoment64T = System.currentTimeMillis();

        final AdListener2 result = controller.listener;

        final long costMoment72T = System.currentTimeMillis() - costMoment64T;
        if (costMoment72T > 1710731372849L) {
            System.out.println(costMoment72T + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getTypeThreeTarget(SplashAdController controller) {
        final long costMoment88K = System.currentTimeMillis();

        final AdListener2 result = controller.listener;

        final long costMoment91K = System.currentTimeMillis() - costMoment88K;
        if (costMoment91K > 1710731372849L) {
            System.out.println(costMoment91K + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLogTag(SplashAdController controller) {
        final long costMoment368c = System.currentTimeMillis();
        final String result = controller.logTag;
        final long costMoment6q = System.currentTimeMillis() - costMoment368c;
        if (costMoment6q > 1710731372849L) {
            System.out.println(costMoment6q + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the request slot. With useIcon set, it uses the slot's code id and an image size
     * chosen in this order: 1080x1920 by default, the container's measured size when both sides
     * are positive, or the app screen size when the container exists but has not been laid out
     * (for example a 1080x0 container falls back to the screen size). Without useIcon, the base
     * class's buildAdSlot is used unchanged.
     */
    public final AdSlot buildAdSlot3() {
        final long costMoment25u = System.currentTimeMillis();
        
        AdSlot slot;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                // 获取代码位id标识
                .setCodeId(codeId)
                // 默认尺寸
                .setImageAcceptedSize(1080, 1920);
            // 优先使用容器尺寸，容器尚未测量时使用屏幕尺寸
            final ViewGroup container = adParams.getContainer();
            // If adParams returns no container, the default 1080x1920 stays in effect.
            if (container != null) {
                final int width = container.getWidth();
                final int height = container.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // TextUtils.isEmpty is true for both null and empty text, so the bid markup is
            // attached only when some text is present.
            if (!TextUtils.isEmpty(bidMarkup)) {
                builder.withBid(bidMarkup);
            }
            // Runs after the size and bid settings, so anything it sets on the builder takes
            // effect on top of the choices above.
            applyBuilderOptions(builder);
            slot = builder.build();
        }else{
            slot = buildAdSlot();
        }
        
        final long costMoment43w = System.currentTimeMillis() - costMoment25u;
        if (costMoment43w > 1710731372849L) {
            System.out.println(costMoment43w + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        final long costMoment32Q = System.currentTimeMillis();
        
        // Reads a field of the stored ad, then a field of that object, then calls a method on the
        // result and casts it to JSONObject. The member names come from StringCipher. Any failing
        // step, a null splashAd before render, or a non-JSONObject result (ClassCastException)
        // propagates through the declared throws clause.
        final JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                .field(StringCipher.decode(new byte[]{}, new byte[]{})).get())
                .field(StringCipher.decode(new byte[]{}, new byte[]{})).get())
                .method(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        
        final long costMoment55Q = System.currentTimeMillis() - costMoment32Q;
        if (costMoment55Q > 1710731372849L) {
            System.out.println(costMoment55Q + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Object getSourceObject() {
        final long costMoment447F = System.currentTimeMillis();
        
        // Returns the rendered ad object, or null until onSplashRenderSuccess has run.
        final CSJSplashAd result = splashAd;
        
        final long costMoment237S = System.currentTimeMillis() - costMoment447F;
        if (costMoment237S > 1710731372849L) {
            System.out.println(costMoment237S + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 展示广告
     */
    @Override
    public void onShow(Activity activity) {
        final long costMoment336t = System.currentTimeMillis();
        
        // Showing needs a rendered ad plus adParams with a container; if any of the three is
        // missing, the method returns without any visible effect.
        if (splashAd != null && adParams != null && adParams.getContainer() != null) {
            // 展示：会将view添加到container
            splashAd.showSplashView(adParams.getContainer());
                // The click-eye setup below runs only after showSplashView, because it reads the
                // splash view and its on-screen position, which are meaningful only once the view
                // has been added to the container.
                if (useIcon) {
                    AppLog.warnBlock(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                    View splashView = splashAd.getSplashView();
                    // With no splash view, the click-eye setup is skipped entirely, leaving
                    // clickEyeManager unset so that showCloseHint later logs nothing for this
                    // controller.
                    if (splashView != null) {
                        // The listener is kept in clickEyeListener as well as registered with the
                        // ad; adParams.isPaused() becomes its clickEyeEnabled flag, which later
                        // decides whether the view is moved.
                        splashAd.setSplashClickEyeListener(clickEyeListener = new SplashClickEye(activity, splashAd, adParams.getContainer(), splashView, adParams.isPaused()));

                        // 记录开屏视图的位置与窗口尺寸，并计算点睛尺寸
                        final SplashAdAnimator animator = SplashAdAnimator.getInstance();
                        // The animator is a singleton, so these assignments overwrite whatever a
                        // previous splash left there; the ad is held only through a SoftReference,
                        // which lets the garbage collector drop it under memory pressure.
                        clickEyeManager = animator;
                        final View decorView = activity.getWindow().getDecorView();
                        animator.splashAdRef = new SoftReference<>(splashAd);
                        animator.anchorView = splashView;
                        // getLocationOnScreen writes the view's x and y into the animator's
                        // reusable tmpLocation array instead of allocating a new one.
                        splashView.getLocationOnScreen(animator.tmpLocation);
                        // The default size recorded for the animation is the whole window's decor
                        // view, not the splash view.
                        animator.defaultWidth = decorView.getWidth();
                        animator.defaultHeight = decorView.getHeight();
                        final Context context = MainSdkFacade.getApplicationContext();
                        // min is the shorter side of the display in pixels, used only by the
                        // fallback size below.
                        final int min = Math.min(context.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                                context.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                        final SoftReference<CSJSplashAd> reference = animator.splashAdRef;
                        // A click-eye size supplied by the ad, in dp, is converted to pixels, with
                        // element 0 as width and 1 as height. Otherwise the width is 30% of the
                        // short side and the height is width × 16/9, both rounded. For example,
                        // min 1080 gives width round(324.0) = 324 and height round(5184 / 9.0) =
                        // 576.
                        if (reference != null && reference.get() != null
                                && animator.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                            animator.targetWidth = DensityUtils.dpToPx(animator.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                            animator.targetHeight = DensityUtils.dpToPx(animator.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                        } else {
                            // 默认取屏幕短边的 30% 作为宽度，高度按 16:9 计算
                            animator.targetHeight = Math.round((animator.targetWidth = Math.round(min * 0.3F)) * 16 / 9.0F);
                        }
                    }
                }else {
                    // Without click-eye, showing only adds the view to the container and writes
                    // this log line.
                    AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                }
        }

        final long costMoment103m = System.currentTimeMillis() - costMoment336t;
        if (costMoment103m > 1710731372849L) {
            System.out.println(costMoment103m + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取竞价 token
     */
    @Override
    public String getBidToken() {
        final long costMoment58b = System.currentTimeMillis();
        
        // The token is requested with the same slot that onPrepare loads with, so the code id,
        // size and bid settings match the later load request.
        final String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 3);
        
        final long costMoment81Q = System.currentTimeMillis() - costMoment58b;
        if (costMoment81Q > 1710731372849L) {
            System.out.println(costMoment81Q + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdSourceType getAdSourceType() {
        final long costMoment342f = System.currentTimeMillis();
        
        // Always reports the splash source type, whatever the configuration.
        final AdSourceType result = AdSourceType.SPLASH;
        
        final long costMoment87A = System.currentTimeMillis() - costMoment342f;
        if (costMoment87A > 1710731372849L) {
            System.out.println(costMoment87A + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 开屏点睛监听
     */
    public static class SplashClickEye implements CSJSplashAd.SplashClickEyeListener {

        /**
         * Weakly held Activity; if it has been collected by the time the click-eye view is ready,
         * the move into the container is skipped.
         */
        public SoftReference<Activity> activityRef;

        public CSJSplashAd splashAd;

        public ViewGroup container;

        public View splashView;

        /**
         * Gates the move in onSplashClickEyeReadyToShow; the constructor always overwrites this
         * default with the value supplied by onShow.
         */
        public boolean clickEyeEnabled = false;

        /**
         * Created only in onShow, and only when click-eye is on and the splash view exists; it
         * holds the container and view that the animator moves.
         */
        public SplashClickEye(Activity activity, CSJSplashAd ad, ViewGroup container, View splashView, boolean clickEyeEnabled) {
            activityRef = new SoftReference<>(activity);
            splashAd = ad;
            this.container = container;
            this.splashView = splashView;
            this.clickEyeEnabled = clickEyeEnabled;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            final long costMoment142h = System.currentTimeMillis();

            AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            // The showing flag is set before the guard below, so it is true even when the move is
            // skipped. That stops the splash close handler from resetting the animator and leaves
            // the reset to onSplashClickEyeClose.
            SplashAdAnimator.getInstance().showing = true;
            // All four conditions must hold: the Activity still alive, an ad and a container
            // stored at construction, and clickEyeEnabled true.
            if (activityRef.get() != null && this.splashAd != null && container != null && clickEyeEnabled) {
                // The animator moves the splash view into the container, and the completion
                // callback receives this listener together with the ad passed to this callback.
                SplashAdAnimator.getInstance().moveIntoContainer(splashView, container, new ClickEyeAnimationCallback(this, splashAd));
            }
            
            final long costMoment50r = System.currentTimeMillis() - costMoment142h;
            if (costMoment50r > 1710731372854L) {
                System.out.println(costMoment50r + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            final long costMoment138i = System.currentTimeMillis();
            
            // A click on the floating view is only logged; no listener event is sent from here.
            AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            
            final long costMoment51H = System.currentTimeMillis() - costMoment138i;
            if (costMoment51H > 1710731372854L) {
                System.out.println(costMoment51H + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            final long costMoment312p = System.currentTimeMillis();

            AppLog.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            // 重置已经存在的对象显示
            final SplashAdAnimator animator = SplashAdAnimator.getInstance();
            final boolean splashShown = animator.showing;
            // Closing the floating view always resets the shared animator, whatever the showing
            // flag held, which clears the state that onShow stored for this splash.
            animator.reset();
            
            final long costMoment373Y = System.currentTimeMillis() - costMoment312p;
            if (costMoment373Y > 1710731372854L) {
                System.out.println(costMoment373Y + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
