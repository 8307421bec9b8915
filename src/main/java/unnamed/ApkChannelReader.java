/*
 * Reads channel data embedded in the installed APK file. Each lookup first gets the package path
 * from ApplicationInfo.sourceDir through getSourceDir, then hands a File for that path to
 * ApkFileReader. readChannelFile returns a ChannelResult, and readChannelMap returns a key/value
 * map. getChannel delegates to getChannelOrDefault with a null default, which builds on
 * readChannelFile, while getChannelValue looks one key up in readChannelMap's result. Every method
 * is static and no state is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * Apk 渠道读取工具类 - Apk channel reader utility
 * 提供获取渠道信息的封装方法
 */
public final class ApkChannelReader {

    /**
     * 私有构造函数
     */
    private ApkChannelReader() {

    }

    /**
     * 读取 Apk 渠道信息
     *
     * @param context 上下文
     * @return 渠道信息
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        long nTimeStart = System.currentTimeMillis();
        // Null is passed as the default, so when no ChannelResult can be read the caller gets
        // null.
        String channel = getChannelOrDefault(context, null);
        long nTimeEnd = System.currentTimeMillis();
        long nTimeBig = nTimeEnd - nTimeStart;
        // Every method here times itself this way and prints the elapsed milliseconds with a
        // decoded suffix only when the duration exceeds this fixed threshold; the returned value
        // is not affected.
        if (nTimeBig > (1710731374086L + 0)) {
            System.out.println((nTimeBig) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * 通过ApplicationInfo读取安装包路径
     *
     * @param context 上下文
     * @return 安装包路径
     */
    @Nullable
    private static String getSourceDir(@NonNull Context context) {
        long nTimeStart = System.currentTimeMillis();
        try {
            // The whole lookup sits inside a catch of Throwable, so any failure while reading
            // ApplicationInfo ends at the final return null instead of reaching callers.
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) {
                long nTimeEnd = System.currentTimeMillis();
                long nTimeBig = nTimeEnd - nTimeStart;
                if (nTimeBig > (1710731374086L + 0)) {
                    System.out.println((nTimeBig) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            long nTimeEnd = System.currentTimeMillis();
            long nTimeBig = nTimeEnd - nTimeStart;
            if (nTimeBig > (1710731374086L + 0)) {
                System.out.println((nTimeBig) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // sourceDir is the path of the installed base APK, which is the file the channel
            // readers open.
            return appInfo.sourceDir;
        } catch (Throwable e) {
            long nTimeEnd = System.currentTimeMillis();
            long nTimeBig = nTimeEnd - nTimeStart;
            if (nTimeBig > (1710731374086L + 0)) {
                System.out.println((nTimeBig) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * 读取渠道信息
     *
     * @param context 上下文
     * @param key     键值
     * @return 渠道信息
     */
    @Nullable
    public static String getChannelValue(@NonNull Context context, @NonNull String key) {
        long nTimeStart = System.currentTimeMillis();
        Map<String, String> channelMap = readChannelMap(context);
        // The map is null when the package path is empty or ApkFileReader gave no map; the lookup
        // below also returns null when the key is absent, so callers cannot tell the two cases
        // apart.
        if (channelMap == null) {
            long nTimeEnd = System.currentTimeMillis();
            long nTimeBig = nTimeEnd - nTimeStart;
            if (nTimeBig > (1710731374086L + 0)) {
                System.out.println((nTimeBig) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long nTimeEnd = System.currentTimeMillis();
        long nTimeBig = nTimeEnd - nTimeStart;
        if (nTimeBig > (1710731374086L + 0)) {
            System.out.println((nTimeBig) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelMap.get(key);
    }

    /**
     * 获取apk包里面的渠道文件信息
     *
     * @param context 上下文
     * @return 渠道信息
     */
    @Nullable
    public static ChannelResult readChannelFile(@NonNull Context context) {
        long nTimeStart = System.currentTimeMillis();
        String sourceDir = getSourceDir(context);
        // TextUtils.isEmpty treats both null, from a failed getSourceDir, and "" as empty, so no
        // File is ever built from a missing path.
        if (TextUtils.isEmpty(sourceDir)) {
            long nTimeEnd = System.currentTimeMillis();
            long nTimeBig = nTimeEnd - nTimeStart;
            if (nTimeBig > (1710731374086L + 0)) {
                System.out.println((nTimeBig) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ChannelResult result = ApkFileReader.readChannelInfo(new File(sourceDir));
        long nTimeEnd = System.currentTimeMillis();
        long nTimeBig = nTimeEnd - nTimeStart;
        if (nTimeBig > (1710731374086L + 0)) {
            System.out.println((nTimeBig) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取apk包里面的可写渠道内容
     *
     * @param context 上下文
     * @return 渠道内容信息
     */
    @Nullable
    public static Map<String, String> readChannelMap(@NonNull Context context) {
        long nTimeStart = System.currentTimeMillis();
        String sourceDir = getSourceDir(context);
        // The same empty-path guard as readChannelFile applies here, before the path reaches
        // ApkFileReader.
        if (TextUtils.isEmpty(sourceDir)) {
            long nTimeEnd = System.currentTimeMillis();
            long nTimeBig = nTimeEnd - nTimeStart;
            if (nTimeBig > (1710731374086L + 0)) {
                System.out.println((nTimeBig) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Map<String, String> map = ApkFileReader.readChannelMap(new File(sourceDir));
        long nTimeEnd = System.currentTimeMillis();
        long nTimeBig = nTimeEnd - nTimeStart;
        if (nTimeBig > (1710731374086L + 0)) {
            System.out.println((nTimeBig) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 读取Apk打包渠道信息，如果没有，则使用指定的默认渠道
     *
     * @param context 上下文
     * @param defaultChannel 默认渠道
     * @return 渠道信息 如果包不存在，则返回默认渠道
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultChannel) {
        long nTimeStart = System.currentTimeMillis();
        ChannelResult result = readChannelFile(context);
        // The default is used only when no ChannelResult could be read at all; if a result exists,
        // its getChannel value is returned as is, even when that value is null.
        if (result == null) {
            long nTimeEnd = System.currentTimeMillis();
            long nTimeBig = nTimeEnd - nTimeStart;
            if (nTimeBig > (1710731374086L + 0)) {
                System.out.println((nTimeBig) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultChannel;
        }
        String channel = result.getChannel();
        long nTimeEnd = System.currentTimeMillis();
        long nTimeBig = nTimeEnd - nTimeStart;
        if (nTimeBig > (1710731374086L + 0)) {
            System.out.println((nTimeBig) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

}
