/*
 * Loads a protobuf preset ad strategy from assets, under a path prefixed with the app secret, and
 * turns it into an AdConfig4 whose positions and flags record whether data was found and parsed.
 * loadStrategy drives the flow: readPresetBytes, then parsePresetStrategies, then reportLoadState,
 * then an optional cache step. In debug mode a missing asset falls back to a file under the
 * external cache directory, failures also raise a toast, and the parsed list is saved as JSON
 * through PresetCacheFile. When that list is null or empty, the cache file is deleted instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 加载本地预设策略
 */
public class PresetStrategyLoader {

    private static final boolean DEBUG_ENABLED = true;
    /**
     * 预设策略文件在assets中的路径。
     */
    public static final String PRESET_ASSET_PATH = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private static final String LOG_TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * 从 assets 读取文件bytes
     *
     * @param assetPath assets 相对路径
     */
    private byte[] readPresetBytes(String assetPath) {
        // An asset that cannot be opened is not an error here; a null stream is how the method
        // signals that nothing was found.
        InputStream fileReader = null;
        try {
            fileReader = Utils.getApp().getAssets().open(assetPath);
        } catch (IOException e) {
        }

        //release版本仅从assets读取
        if (MainSdkFacade.isDebugMode()) {
            // The debug fallback is tried only when the asset failed to open; its path joins the
            // external cache directory, a fixed decoded string and the asset path.
            if (fileReader == null) {
                try {
                    //debug读取
                    File internalCacheDir = MainSdkFacade.getApplicationContext().getExternalCacheDir();
                    String debugPresetFilePath = internalCacheDir + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + assetPath;
                    AppLog.info(LOG_TAG, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + debugPresetFilePath);
                    fileReader = new FileInputStream(debugPresetFilePath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        byte[] presetBytes = null;
        // Both sources drain into one byte array; the result stays null when neither source
        // opened.
        if (fileReader != null) {
            presetBytes = ConvertUtils.input2OutputStream(fileReader).toByteArray();
        }
        return presetBytes;
    }

    /**
     * dataParsable decides success whatever readSuccess says; otherwise readSuccess picks between
     * the found-but-invalid and the not-found message, and each failure also sets a toast text.
     */
    public static void reportLoadState(boolean readSuccess, boolean dataParsable) {
        String logMsg = null;
        String toastMessage = null;

        boolean isSuccess = dataParsable;
        if (isSuccess) {
            logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (readSuccess) {
            logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            toastMessage = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        } else {
            logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            toastMessage = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        }

        // Every message, success or failure, gets the same decoded prefix before logging.
        logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + logMsg;

        if (isSuccess) {
            AppLog.info(LOG_TAG, logMsg);
        } else {
            AppLog.warnBlock(LOG_TAG, logMsg);
        }

        if (MainSdkFacade.isDebugMode()) {
            // Toasts are shown only in debug mode and only when a failure branch set a message.
            if (!TextUtils.isEmpty(toastMessage)) {
                ToastUtils.showLong(toastMessage);
            }
        }
    }


    /**
     * Returns null, not an empty list, when parsing throws or yields no entries; loadStrategy
     * relies on null to mark ads disabled.
     */
    private List<AdConfig4.PositionConfig> parsePresetStrategies(byte[] data) {
        List<AdConfig4.PositionConfig> positionPresetList = new ArrayList<>();

        AdPresetStrategyProto.PresetStrategyData strategyData = null;
        try {
            strategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (strategyData == null || strategyData.getDataCount() == 0) {
            return null;
        }

        for (int i = 0; i < strategyData.getDataCount(); i++) {

            AdConfig4.PositionConfig position = new AdConfig4.PositionConfig();
            AdPresetStrategyProto.PersetStrategy locaPositionConfig = strategyData.getData(i);
            // Each proto entry becomes one PositionConfig with its converted ad config, scene id
            // list and position type.
            position.positionBean = GlobalConfigConverter.convertAdConfigResp(locaPositionConfig.getAdConfig());
            position.sceneIds = locaPositionConfig.getAdPositionIdListList();

            ThreadHelper.runOnMain(() -> {
                //打印调试
                AppLog.debugChunked(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
            });

            position.positionType = locaPositionConfig.getAdPositionType();
            // The type name is stored only when conversion produced a bean, but entries with a
            // null bean are still added to the list.
            if (position.positionBean != null) {
                //存储名字
                position.positionBean.setAdPositionTypeName(locaPositionConfig.getAdPositionTypeName());
            }
            positionPresetList.add(position);

        }

        return positionPresetList;
    }


    @WorkerThread
    private void cachePresetList(List<AdConfig4.PositionConfig> localPresetList) {
        // A non-empty list overwrites the cache file; a null or empty list deletes it, so an
        // earlier copy does not remain after a failed load.
        if (localPresetList != null && localPresetList.size() > 0) {
            PresetCacheFile.writeCache(localPresetList, (FileCallback<File>) file -> {
                if (!file.exists()) {
                    AppLog.debugChunked(LOG_TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.debugChunked(LOG_TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
                }
            });
        } else {
            PresetCacheFile.clearCache();
        }
    }

    private void cacheResult(AdConfig4 localConfig) {
        List<AdConfig4.PositionConfig> localPresetList = localConfig.positions;
        cachePresetList(localPresetList);
    }

    /**
     * 读取assets中的预配置
     */
    @NonNull
    public AdConfig4 loadStrategy(Context ctx) {
        AdConfig4 localConfig = new AdConfig4();

        //本地读取
        byte[] presetBytes = readPresetBytes(MainSdkFacade.getAppSecret() + PRESET_ASSET_PATH);
        // The preset counts as present only when at least one byte was read.
        boolean isPresetExist = presetBytes != null && presetBytes.length > 0;

        List<AdConfig4.PositionConfig> localPresetList = null;
        if (isPresetExist) {
            localPresetList = parsePresetStrategies(presetBytes);
        }
        // Example: bytes read but unparsable gives positions null, preloadEnabled true and
        // adEnabled false, then reportLoadState(true, false); no bytes gives both flags false and
        // reportLoadState(false, false).
        localConfig.positions = localPresetList;
        localConfig.preloadEnabled = isPresetExist;
        localConfig.adEnabled = localPresetList != null;

        //上报加载状态
        if (localPresetList == null) {
            if (!isPresetExist) {
                //读取失败
                reportLoadState(false, false);
            } else {
                //存在，但有错误
                reportLoadState(true, false);
            }
        } else {
            //读取成功
            reportLoadState(true, true);
        }

        // The cache write runs only in debug mode and is posted to the main thread rather than run
        // inline.
        if (MainSdkFacade.isDebugMode()) {
            //将本地预设转存至缓存文件
            ThreadHelper.runOnMain(() -> {
                cacheResult(localConfig);
            });
        }
        return localConfig;
    }

    public static final class PresetCacheFile {

        /**
         * Only the cache file name and directory below are used by the write and delete paths.
         */
        private static final String CACHE_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * 本地策略缓存文件名，以appSecret为前缀
         */
        public static final String CACHE_FILE_NAME = MainSdkFacade.getAppSecret() + StringDecoder.decode(new byte[]{}, new byte[]{});

        private PresetCacheFile() {
        }

        private static void deleteCacheFile() {
            File cacheFile = resolveFile(getCacheDir(), CACHE_FILE_NAME);
            // The file is removed only if it exists and is writable, and the result of delete() is
            // ignored.
            if (cacheFile.exists()) {
                if (cacheFile.canWrite()) {
                    cacheFile.delete();
                }
            }
        }

        public static void clearCache() {
            deleteCacheFile();
        }

        public static void writeCache(List list, FileCallback callback) {
            writeListToFile(list, callback);
        }

        private static File resolveFile(File dir, String filename) {
            return new File(dir, filename);
        }

        /**
         * 将列表以JSON写入缓存文件，写入后回调
         */
        private static void writeListToFile(List<AdConfig4.PositionConfig> list, FileCallback<File> callback) {
            File dir = getCacheDir();
            // The external cache directory may not exist yet, so it is created before the file is
            // resolved inside it.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = resolveFile(dir, CACHE_FILE_NAME);
            // The list is written as a JSON string, replacing any earlier contents of the file.
            FileIOUtils.writeFileFromString(file, JSON.toJSONString(list));
            // The callback gets the file whether or not the write succeeded, which is why
            // cachePresetList checks exists().
            callback.onResult(file);
        }

        private static File getCacheDir() {
            // Both write and delete resolve to the app's external cache directory, the same
            // directory the debug preset fallback reads from.
            return MainSdkFacade.getApplicationContext().getExternalCacheDir();
        }
    }
}
