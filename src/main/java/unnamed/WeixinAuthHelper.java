/*
 * Wraps two Umeng UMShareAPI calls for the Weixin platform and adapts their UMAuthListener events
 * to a LoadCallback: one fetches the authorized user's profile and token, the other removes the
 * stored authorization. Each listener maps completion to onResult, errors to onError and
 * cancellation to onCancel, ignores onStart, and does nothing when the callback is null.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuthHelper {
    /**
     * 获取微信用户信息和token
     */
    public static void fetchWeixinUserInfo(final Activity act, final LoadCallback callback) {
        // The listener is handed to getPlatformInfo; the result arrives later through it, not as a
        // return value.
        UMShareAPI.get(act).getPlatformInfo(act, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // Each field is looked up under its own decoded key; a key absent from the map
                    // leaves that field null rather than failing.
                    ApiResult apiResult = new ApiResult();
                    apiResult.openId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    apiResult.unionId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    apiResult.nickname = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    apiResult.sex = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    apiResult.language = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    apiResult.city = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    apiResult.province = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    apiResult.country = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    apiResult.headImgUrl = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    apiResult.privilege = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    apiResult.accessToken = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The callback is invoked once, after every field has been filled.
                    callback.onResult(apiResult);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The message joins a decoded prefix, the error code i, a decoded separator
                    // and the throwable's message, or an empty string when the throwable is null.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + (throwable != null ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * 解除微信授权信息
     */
    public static void deleteWeixinAuth(Activity act, final LoadCallback callback) {
        UMShareAPI.get(act).deleteOauth(act, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // Success carries no data, so callers receive null as the result.
                    callback.onResult(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // Only a fixed decoded message is passed on; the error code and throwable are
                    // dropped.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }
}
