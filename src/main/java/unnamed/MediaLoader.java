/*
 * Loads remote or asset media into views, choosing Lottie or Glide by the lowercased url suffix.
 * Urls ending in ANIMATION_SUFFIX or ALT_ANIMATION_SUFFIX go to a LottieAnimationView, and other
 * urls go through Glide. Urls ending in DATA_CACHE_SUFFIX get Glide's DiskCacheStrategy.DATA.
 * LottieAnimationView is an ImageView, so image fallbacks are drawn into the same view. Most
 * public methods return quietly on an empty url or null view. The simpler entry points delegate to
 * loadLottieUrl, loadImageSized or loadAnimationOrImageWithCallback with nulls or zeros.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class MediaLoader {

    /**
     * Suffixes are matched against the lowercased url with endsWith, so a match depends on these
     * constants' own case.
     */
    private static final String ANIMATION_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ALT_ANIMATION_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DATA_CACHE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 会根据不同类型资源自动处理
     * preload 接口加载资源并缓存到本地
     *
     * @param url     文件资源地址
     */
    public static void preloadMedia(Context context, LottieAnimationView lottie, String url) {
        // The lottie view is only checked, never used. A null view still cancels the preload.
        if (TextUtils.isEmpty(url) || lottie == null) {
            return;
        }

        String lowerCase = url.toLowerCase();
        // An animation url is warmed in Lottie's cache through cacheLottieUrl. Any other url,
        // including ALT_ANIMATION_SUFFIX ones, is fetched by Glide.preload without a target.
        if (lowerCase.endsWith(ANIMATION_SUFFIX)) {
            cacheLottieUrl(url);
        } else {
            Glide.with(context)
                    .load(url)
                    .preload();
        }
    }

    private static void downloadAnimation(LottieAnimationView lottie, String url) {
        // The HTTP request runs on BackgroundExecutor. The view is updated from that same task or
        // from the Lottie listener.
        BackgroundExecutor.execute(() -> {
            try {
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                httpURLConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                httpURLConnection.connect();
                // The task stops without touching the view when the connection reports an error
                // stream or any status other than 200.
                if (httpURLConnection.getErrorStream() != null || httpURLConnection.getResponseCode() != 200) {
                    return;
                }
                String contentType = httpURLConnection.getContentType();
                // The content type picks the path. One marker means the body is parsed as a zipped
                // Lottie archive from the open stream. The other marker means the url is handed
                // back to Lottie to fetch again.
                if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    InputStream inputStream = httpURLConnection.getInputStream();
                    ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                    LottieCompositionFactory.fromZipStream(zipInputStream, null).addListener(
                            new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition composition) {
                                    // A repeat count of -1 loops the animation indefinitely. The
                                    // streams and connection are closed only after the composition
                                    // arrives.
                                    lottie.setComposition(composition);
                                    lottie.setRepeatCount(-1);
                                    lottie.playAnimation();
                                    try {
                                        zipInputStream.close();
                                        inputStream.close();
                                        httpURLConnection.disconnect();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    lottie.setAnimationFromUrl(url);
                    lottie.setRepeatCount(-1);
                    lottie.playAnimation();
                    httpURLConnection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 预加载Lottie资源
     * @param url 资源地址
     */
    public static void cacheLottieUrl(String url) {
        // The returned task is discarded. The call only starts a fetch that fills Lottie's url
        // cache, so a later setAnimationFromUrl can reuse it.
        LottieCompositionFactory.fromUrl(AppHelper.getApplication(), url);
    }

    /**
     * 自动判定加载Lottie动画或网络图片
     */
    public static void loadAnimationOrImageWithCallback(LottieAnimationView lottie, String url, String imageUrl, LoadCallback2 callback) {
        // A non-empty animation url always wins over imageUrl. The callback, which may be null, is
        // fired from the Lottie loaded or failure listener.
        if (!TextUtils.isEmpty(url)) {
            loadLottieUrl(lottie, url, composition -> {
                if (callback != null) {
                    callback.success();
                }
            }, error -> {
                if (callback != null) {
                    callback.error();
                }
            });
        } else {
            // Without an animation url, imageUrl is loaded at IMMEDIATE priority straight into the
            // Lottie view.
            Glide.with(lottie.getContext()).load(imageUrl)
                    .priority(Priority.IMMEDIATE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (callback != null) {
                                callback.success();
                            }
                            // Returning false from both listener methods lets Glide go on to set
                            // the drawable or its error handling as usual.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (callback != null) {
                                callback.error();
                            }
                            return false;
                        }
                    })
                    .into(lottie);
        }
    }

    /**
     * 加载lottie animation
     *
     * @param view             动画View
     * @param url              lottie资源地址
     * @param loadedListener   加载成功
     * @param failureListener  加载失败
     */
    public static void loadLottieUrl(
            LottieAnimationView view, String url,
            LottieOnCompositionLoadedListener loadedListener,
            LottieListener<Throwable> failureListener) {
        // An empty url or null view makes the call a no-op, and neither listener is ever invoked.
        if (TextUtils.isEmpty(url) || view == null) {
            return;
        }
        view.setAnimationFromUrl(url);
        if (failureListener != null) {
            // Each listener is attached only when non-null. Passing null leaves any listener
            // already on the view in place.
            view.setFailureListener(failureListener);
        }
        if (loadedListener != null) {
            view.addLottieOnCompositionLoadedListener(loadedListener);
        }
        // A repeat count of -1 loops playback indefinitely, unlike loadMedia and
        // loadLocalAnimation, which keep the view's current count.
        view.setRepeatCount(-1);
        view.playAnimation();
    }

    /**
     * 加载图片，容错处理
     *
     * @param context    上下文
     * @param imageView  imageView
     * @param url        图片地址
     * @param resourceId 默认图片资源ID
     */
    public static void loadImageWithFallback(Context context,
                                             ImageView imageView,
                                             String url,
                                             int resourceId) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }

        String lowerCase = url.toLowerCase();
        // DATA_CACHE_SUFFIX urls cache only the source bytes on disk and get no error or fallback
        // drawable. Every other url shows resourceId when loading fails.
        if (lowerCase.endsWith(DATA_CACHE_SUFFIX)) {
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            RequestOptions requestOptions = new RequestOptions()
                    .error(resourceId)
                    .fallback(resourceId);
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * 自动判定加载Lottie动画或网络图片
     */
    public static void loadAnimationOrImage(LottieAnimationView lottie, String url, String imageUrl) {
        // This is the same as the callback variant with a null callback, so outcomes are not
        // reported.
        loadAnimationOrImageWithCallback(lottie, url, imageUrl, null);
    }

    /**
     * 加载本地lottie动画资源
     * @param fileName 资源路径
     */
    public static void loadLocalAnimation(LottieAnimationView view, String fileName) {
        try {
            // The asset is parsed synchronously on the calling thread. Any exception, including
            // one from a failed parse, is printed and the view is left unchanged.
            LottieComposition composition = LottieCompositionFactory.fromAssetSync(AppHelper.getApplication(), fileName).getValue();
            view.setComposition(composition);
            view.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载Lottie动画资源
     */
    public static void loadAnimationUrl(LottieAnimationView lottie, String url) {
        loadLottieUrl(lottie, url, null, null);
    }

    /**
     * 加载图片，可指定尺寸
     *
     * @param url      文件资源地址
     * @param width    目标宽度
     * @param height   目标高度
     */
    public static void loadImageSized(Context context, ImageView imageView, String url, int width, int height) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        String lowerCase = url.toLowerCase();
        if (lowerCase.endsWith(DATA_CACHE_SUFFIX)) {
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            // The size override applies only when both dimensions are positive. For example, width
            // 200 and height 0 loads at Glide's default size.
            if (width > 0 && height > 0) {
                requestOptions = requestOptions.override(width, height);
            }
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            RequestOptions requestOptions = new RequestOptions();
            if (width > 0 && height > 0) {
                requestOptions = requestOptions.override(width, height);
            }
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * 加载图片
     *
     * @param url       文件资源地址
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        // Passing 0 for both sizes skips the override, so Glide sizes the image from the view.
        loadImageSized(context, imageView, url, 0, 0);
    }

    /**
     * 根据资源类型加载Lottie动画或图片
     *
     * @param url     文件资源地址
     */
    public static void loadMedia(Context context, LottieAnimationView lottie, String url) {
        if (TextUtils.isEmpty(url) || lottie == null) {
            return;
        }

        String lowerCase = url.toLowerCase();
        // Both animation suffixes take the same path. Playback starts without setting a repeat
        // count, so the view's existing count applies.
        if (lowerCase.endsWith(ANIMATION_SUFFIX)) {
            lottie.setAnimationFromUrl(url);
            lottie.playAnimation();
        } else if (lowerCase.endsWith(ALT_ANIMATION_SUFFIX)) {
            lottie.setAnimationFromUrl(url);
            lottie.playAnimation();
        } else {
            // Other urls are treated as images and drawn into the Lottie view through
            // loadImageSized with no size override.
            loadImage(context, lottie, url);
        }
    }


}
