/*
 * Connects a web page running in a DWebView to native code: the page calls the
 * @JavascriptInterface methods with a JSONObject, and each one forwards to a VideoWebCallback
 * container or to a CPOnSPage2 splash ad page. Most methods return early on null data, then read
 * single fields with opt getters or parse the whole object with fastjson, and hand the result to
 * the container, usually through ThreadHelper on the main thread. The container is reached only
 * through a WeakReference set by setContainer, so a call made before it is set, or after it is
 * collected, does nothing. showSplashInnerA creates and keeps the shared cpOnSPage2 and streams ad
 * events back to the page through a CompletionHandler, preloadSplashInnerA warms an ad by id, and
 * hideSplashInnerA dismisses and clears the page.
 */
package com.syvetor.answer.web;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.answer.a.style.CPOnSPage2;
import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.ShowSplashInnerABean;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.view.AnswerAView;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdInfo3;
import unnamed.AdLoader2;
import unnamed.CodeLabel;
import unnamed.DeviceInfoHelper;
import unnamed.JsBridge;
import unnamed.ThreadHelper;
import unnamed.MediaStorePrefs;
import unnamed.StringDecoder;
import unnamed.VideoWebCallback;
import unnamed.WebClientSettings;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class VideoWebInterface implements JsBridge {

    /**
     * Stays null until setContainer runs, and the weak reference lets the container be collected
     * while this bridge is still alive.
     */
    public WeakReference<VideoWebCallback> containerReference;
    /**
     * The same splash page is shared by showSplashInnerA, which creates it, and hideSplashInnerA,
     * which dismisses it and sets it back to null; in this class it is only touched inside
     * main-thread lambdas.
     */
    private CPOnSPage2 cpOnSPage2;

    /**
     * Reads one stored string from MediaStorePrefs. A missing entry gives the default "", and any
     * exception is printed and also gives "", so callers treat an empty result as no override.
     */
    private String getTestEcpm() {
        String value = "";
        try {
            value = MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Adds the ad's source name, source id, source type and ecpm to data in place, so the caller's
     * object grows. It does nothing when the loader or its AdInfo is null, and the type is written
     * only when getSourceType is not null. If a put throws JSONException, fields written before
     * the failure stay in data.
     */
    private void makeSourceCallback(AdLoader2 adLoader, JSONObject data) {
        if (null != adLoader) {
            AdInfo3 adInfo = adLoader.getAdInfo();
            if (null != adInfo) {
                String adId = adInfo.getSourceId();
                String sourceName = adInfo.getSourceName();
                double ecpm = adInfo.getEcpm();
                try {
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
                    AInfoAdSourceType adSourceTypeState = adInfo.getSourceType();
                    if (null != adSourceTypeState) {
                        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSourceTypeState.getType());
                    }
                    // In test mode a non-empty stored value replaces the real ecpm: a stored
                    // "12.5" goes in as the string "12.5", while an empty one falls back to the
                    // double from AdInfo, so the page can receive either type.
                    if (DeviceInfoHelper.isTestMode()) {
                        String testEcpm = getTestEcpm();
                        if (!TextUtils.isEmpty(testEcpm)) {
                            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testEcpm);
                        } else {
                            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
                        }
                    } else {
                        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null in two cases, when setContainer was never called and when the weakly held
     * container has been collected, so every caller checks for null.
     */
    public VideoWebCallback getContainer() {
        if (containerReference != null) {
            return containerReference.get();
        }
        return null;
    }

    /**
     * JsBridge lifecycle hooks; neither this one nor onDestroy does any setup or cleanup.
     */
    @Override
    public void onCreate(DWebView dwebView, WebClientSettings webClientSettings) {

    }

    @Override
    public void onDestroy(DWebView dWebView) {
    }

    /**
     * Runs on the thread the bridge calls it on and returns the container's size string as given,
     * or "" when there is no container.
     */
    @JavascriptInterface
    public String getContainerSize(JSONObject data) {
        VideoWebCallback container = getContainer();
        if (null != container) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + container.getContainerSize();
            return container.getContainerSize();
        }
        return "";
    }

    /**
     * Serializes the container's disable-touch areas with fastjson. With no container it returns
     * null rather than "", so the page must handle a different empty result from the one
     * getContainerSize gives.
     */
    @JavascriptInterface
    public String getSelectionBoxArea(JSONObject data) {
        VideoWebCallback container = getContainer();
        if (container != null) {
            List rectList = container.getDisableTouchAreas();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(rectList);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String heightMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + ScreenUtils.getScreenHeight();
            return JSON.toJSONString(rectList);
        }
        return null;
    }

    /**
     * The dismiss runs on the main thread. Clearing the field means the next showSplashInnerA
     * builds a new CPOnSPage2, and a second hide in a row finds null and does nothing.
     */
    @JavascriptInterface
    public void hideSplashInnerA(final JSONObject data) {
        if (null == data) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        ThreadHelper.dispatchOnMain(() -> {
            if (cpOnSPage2 != null) {
                cpOnSPage2.dismiss();
                cpOnSPage2 = null;
            }
        }, false);


    }

    /**
     * A parse failure is only printed, so the container's onAnswerCallback can receive a null bean
     * and has to accept it.
     */
    @JavascriptInterface
    public void pageSelect(JSONObject data) {
        if (null == data) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        AnswerWebCallbackBean answerWebCallbackBean = null;
        try {
            answerWebCallbackBean = JSON.parseObject(data.toString(), AnswerWebCallbackBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VideoWebCallback container = getContainer();
        if (container != null) {
            // The lambda needs an effectively final variable, and answerAnswerWebCallbackBean is
            // reassigned inside the try, so its value is copied first.
            AnswerWebCallbackBean finalAnswerWebCallbackBean = answerWebCallbackBean;
            ThreadHelper.postToMain(() -> {
                container.onAnswerCallback(finalAnswerWebCallbackBean);
            });
        }
    }

    /**
     * inner A - 开屏
     */
    @JavascriptInterface
    public void preloadSplashInnerA(final JSONObject data) {
        // Ends at once on null data; otherwise the container lookup happens on the calling thread,
        // while the ad id read and the preload run later on the main thread.
        if (null == data) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());

        VideoWebCallback container = getContainer();
        if (container != null) {
            ThreadHelper.dispatchOnMain(() -> {
                ViewGroup adContainer = container.getAnswerViewGroup();
                // Nothing is preloaded when the container has no answer view group.
                if (null != adContainer) {
                    String adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    CPOnSPage2.Companion.preload(adContainer, adId);
                }
            }, false);


        }
    }

    @JavascriptInterface
    public void resetVideoAnswer(JSONObject data) {
        // Unlike most methods here there is no null check; String.valueOf turns a null data into
        // "null", so the log line still builds and the reset is still posted.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(String.valueOf(data));
        VideoWebCallback container = getContainer();
        if (container != null) {
            ThreadHelper.postToMain(() -> {
                container.onReset();
            });
        }
    }

    /**
     * Replaces any earlier container. Passing null stores a reference to null, which makes
     * getContainer return null.
     */
    public void setContainer(VideoWebCallback container) {
        containerReference = (new WeakReference<>(container));
    }

    /**
     * Accepts the call from the page and ignores it.
     */
    @JavascriptInterface
    public void setUserLabel(JSONObject data) {

    }

    /**
     * Parses the same VideoInitBean as videoInit but reports it through onBeanUpdated. A parse
     * failure forwards null.
     */
    @JavascriptInterface
    public void setNewChallengeData(JSONObject data) {
        if (null == data) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        VideoWebCallback container = getContainer();
        if (container != null) {
            VideoInitBean videoInitBean = null;
            try {
                videoInitBean = JSON.parseObject(data.toString(), VideoInitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            VideoInitBean finalVideoInitBean = videoInitBean;
            ThreadHelper.dispatchOnMain(() -> {
                container.onBeanUpdated(finalVideoInitBean);
            }, false);
        }
    }

    /**
     * inner A - 开屏
     */
    @JavascriptInterface
    public void showSplashInnerA(final JSONObject data, CompletionHandler handler) {
        // All parsing, view creation and the show call run inside one main-thread lambda. The
        // handler only ever gets setProgressData calls, so the page sees a stream of events rather
        // than one final result.
        if (null == data) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());

        VideoWebCallback container = getContainer();
        if (container != null) {
            ThreadHelper.dispatchOnMain(() -> {
                AnswerAView answerAView = null;
                ShowSplashInnerABean showSplashInnerABean = null;
                try {
                    showSplashInnerABean = JSON.parseObject(data.toString(), ShowSplashInnerABean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ViewGroup adContainer = container.getAnswerViewGroup();
                if (null != adContainer) {
                    // Created lazily and reused across shows until hideSplashInnerA clears it.
                    if (cpOnSPage2 == null) {
                        cpOnSPage2 = new CPOnSPage2(adContainer.getContext());
                    }
                    // The AnswerAView is built only when parsing worked; otherwise null is passed
                    // to show.
                    if (null != showSplashInnerABean) {
                        answerAView = new AnswerAView(adContainer.getContext());
                        answerAView.bindData(showSplashInnerABean);
                    }

                    String adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Falls back to 5000 when the key is absent or its value can't be read as a
                    // number, since optLong returns the given default.
                    long timeOutDelay = data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 5000);

                    // One object is shared by every callback of this show, so a field written by
                    // an earlier event stays in later payloads unless a later put overwrites it.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
                    } catch (JSONException ignored) {
                    }

                    // Each override calls super first, then puts an event code, adds ad source
                    // fields through makeSourceCallback, and sends the whole object as progress
                    // data. The codes are: loaded 1, error 2, shown 3, clicked 4, failed 5, closed
                    // 6, video finish 7, skipped 8, reward finish 9, rewarded 10.
                    cpOnSPage2.show(adContainer, answerAView, adId, timeOutDelay, new CPOnSPage2.PageCallback() {

                        @Override
                        public void onAdFailed(CodeLabel errorInfo) {
                            super.onAdFailed(errorInfo);

                            try {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                                // Only the failure event adds an error label next to its code.
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorInfo.getLabel());
                                makeSourceCallback(getAdLoader(), jsonObject);

                                handler.setProgressData(jsonObject.toString());

                            } catch (JSONException ignored) {
                            }

                        }


                        @Override
                        public void onError(String errorType) {
                            super.onError(errorType);
                            try {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                                makeSourceCallback(getAdLoader(), jsonObject);

                                handler.setProgressData(jsonObject.toString());

                            } catch (JSONException ignored) {
                            }

                        }


                        @Override
                        public void onAdShown() {
                            super.onAdShown();
                            try {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                                makeSourceCallback(getAdLoader(), jsonObject);

                                handler.setProgressData(jsonObject.toString());

                            } catch (JSONException ignored) {
                            }

                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            try {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                                makeSourceCallback(getAdLoader(), jsonObject);

                                handler.setProgressData(jsonObject.toString());

                            } catch (JSONException ignored) {
                            }

                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            try {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                                makeSourceCallback(getAdLoader(), jsonObject);
                                handler.setProgressData(jsonObject.toString());

                            } catch (JSONException ignored) {
                            }

                        }

                        @Override
                        public void onSkippedVideo() {
                            super.onSkippedVideo();
                            try {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                                makeSourceCallback(getAdLoader(), jsonObject);
                                handler.setProgressData(jsonObject.toString());


                            } catch (JSONException ignored) {
                            }

                        }

                        @Override
                        public void onAdRewarded() {
                            super.onAdRewarded();
                            try {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                                makeSourceCallback(getAdLoader(), jsonObject);
                                handler.setProgressData(jsonObject.toString());

                            } catch (JSONException ignored) {
                            }

                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            try {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                                makeSourceCallback(getAdLoader(), jsonObject);
                                handler.setProgressData(jsonObject.toString());
                            } catch (JSONException ignored) {
                            }
                        }

                        @Override
                        public void onVideoFinish() {
                            super.onVideoFinish();
                            try {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                                makeSourceCallback(getAdLoader(), jsonObject);
                                handler.setProgressData(jsonObject.toString());
                            } catch (JSONException ignored) {
                            }
                        }

                        // Only this event calls super and sends nothing back to the page.
                        @Override
                        public void onAdStarted() {
                            super.onAdStarted();
                        }

                        @Override
                        public void onRewardFinish() {
                            super.onRewardFinish();
                            try {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                makeSourceCallback(getAdLoader(), jsonObject);
                                handler.setProgressData(jsonObject.toString());
                            } catch (JSONException ignored) {
                            }
                        }
                    });
                }
            }, false);

        }
    }

    /**
     * 视频广告 - 是否可以答题
     */
    @JavascriptInterface
    public void videoCanAnswer(final JSONObject data) {
        // Runs on the calling thread instead of posting to the main thread, and passes false to
        // onActiveChanged when the key is missing, because optBoolean defaults to false.
        if (null == data) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        boolean canAnswer = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        VideoWebCallback container = getContainer();
        if (container != null) {
            container.onActiveChanged(canAnswer);
        }
    }

    @JavascriptInterface
    public void videoDisableTouchArea(final JSONObject data) {
        if (null == data) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        // The areas arrive as a JSON array string inside the object and are parsed into beans
        // before the container lookup. The list is handed over as parsed, on the calling thread.
        String disableTouchAreaListStr = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<DisableTouchAreaBean> disableTouchAreaBeans = JSON.parseArray(disableTouchAreaListStr, DisableTouchAreaBean.class);
        VideoWebCallback container = getContainer();
        if (container != null) {
            container.setDisableTouchAreas(disableTouchAreaBeans);
        }
    }

    /**
     * 第一次 - 点击指引
     */
    @JavascriptInterface
    public void videoGuideAnswer(final JSONObject data) {
        // Writes no log line, unlike its neighbours. A missing key gives false, so onAnswerShown
        // receives false.
        if (null == data) {
            return;
        }
        boolean isFirstClick = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        VideoWebCallback container = getContainer();
        if (container != null) {
            ThreadHelper.dispatchOnMain(() -> {
                container.onAnswerShown(isFirstClick);
            }, false);
        }
    }

    /**
     * 视频广告 - 视频初始化回调
     */
    @JavascriptInterface
    public void videoInit(final JSONObject data) {
        // A parse failure is printed and null is forwarded, so onVideoInit must accept a null
        // bean.
        if (null == data) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        VideoWebCallback container = getContainer();
        if (container != null) {
            VideoInitBean videoInitBean = null;
            try {
                videoInitBean = JSON.parseObject(data.toString(), VideoInitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            VideoInitBean finalVideoInitBean = videoInitBean;
            ThreadHelper.dispatchOnMain(() -> {
                container.onVideoInit(finalVideoInitBean);
            }, false);
        }
    }

    /**
     * 视频广告 - 视频出现
     */
    @JavascriptInterface
    public void videoShow(final JSONObject data) {
        if (null == data) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        // A missing key gives false. The flag is sent to onVisibilityChanged through postToMain,
        // like pageSelect and resetVideoAnswer, rather than dispatchOnMain.
        boolean canVideoShow = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        VideoWebCallback container = getContainer();
        if (container != null) {
            ThreadHelper.postToMain(() -> {
                container.onVisibilityChanged(canVideoShow);
            });
        }
    }

}
