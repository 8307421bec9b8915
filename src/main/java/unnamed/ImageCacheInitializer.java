/*
 * Sets up the process-wide ImageLoader singleton with an unlimited disk cache in a fixed cache
 * directory and a downloader that turns network IOExceptions into a null stream, then creates a
 * marker file in that directory. Each cache file name is the library's hash-based name plus a
 * fixed separator. When the URI's last path segment carries an extension, that segment is appended
 * too, so the cached file keeps the original file name as a suffix. getCacheConfig hands out one
 * shared DisplayImageOptions instance with memory and disk caching on; display calls such as the
 * multi-image ad row pass it to displayImage. Because of that, initCache must run before those
 * calls.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * 图片缓存初始化器
 * 
 * 负责配置和初始化图片加载库的磁盘缓存与网络获取器。
 * 
 * <h3>使用方式：</h3>
 * <pre>
 * // 初始化
 * ImageCacheInitializer.initCache(context);
 * 
 * // 获取缓存配置
 * DisplayImageOptions config = ImageCacheInitializer.getCacheConfig();
 * </pre>
 * 
 * @see ImageLoader 图片加载器
 * @see UnlimitedDiskCache 磁盘缓存
 */
public class ImageCacheInitializer {

    /** 图片缓存配置，启用内存和磁盘缓存 */
    private static final DisplayImageOptions cacheConfig = new DisplayImageOptions.Builder().cacheInMemory(true)
            .cacheOnDisk(true).build();

    /**
     * 初始化图片缓存系统
     * 
     * <h4>初始化步骤：</h4>
     * <ol>
     *   <li><strong>配置磁盘缓存</strong>：设置缓存目录和文件命名策略</li>
     *   <li><strong>配置网络获取器</strong>：请求失败时返回null</li>
     *   <li><strong>创建标记文件</strong></li>
     * </ol>
     * 
     * @param context 应用上下文
     */
    public static void initCache(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // ImageLoader.init takes effect only on the first call for the singleton. Later calls are
        // ignored with a warning unless the loader is destroyed first, so a changed configuration
        // here needs a fresh process or a destroy call.
        ImageLoader.getInstance()
                .init(new ImageLoaderConfiguration.Builder(context)
                        // 设置磁盘缓存
                        .diskCache(new UnlimitedDiskCache(new File(PathConstants2.StoragePaths.Image.CACHE_DIR), null, new HashCodeFileNameGenerator() {
                            /**
                             * 生成缓存文件的文件名
                             * 
                             * 策略：默认文件名 + 分隔串，路径最后一段带扩展名时再追加该段
                             * 
                             * @param imageUri 图片的URI地址
                             * @return 生成的文件名
                             */
                            @Override
                            public String generate(String imageUri) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // TextUtils.isEmpty covers null as well. Every null or empty URI
                                // gets the same fixed name and therefore shares one cache file.
                                if (imageUri==null||TextUtils.isEmpty(imageUri)){
                                	String fileName = StringCipher.decrypt(new byte[]{}, new byte[]{});
                                	long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                	if (elapsed > 1710731372985L) {
                                	    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                                	}
                                	return fileName;
                                }
                            	Uri uri = Uri.parse(imageUri);
                                String lastPathSegment = uri.getLastPathSegment();
                                if (lastPathSegment != null) {
                                    String extension = FileUtils4.getExtension(lastPathSegment);
                                    if (extension != null && !extension.equals(lastPathSegment)) {
                                        // 有扩展名：默认文件名 + 路径最后一段
                                        String fileName = super.generate(imageUri)
                                                + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                                + lastPathSegment;
                                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                        if (elapsed > 1710731372985L) {
                                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                                        }
                                        return fileName;
                                    }
                                }
                                // 无扩展名：仅使用默认文件名
                                String fileName = super.generate(imageUri)
                                        + StringCipher.decrypt(new byte[]{}, new byte[]{});
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1710731372985L) {
                                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                                }
                                return fileName;
                            }
                        }))
                        // 设置网络获取器
                        .imageDownloader(new BaseImageDownloader(context) {
                            /**
                             * 自定义网络获取逻辑
                             * 
                             * @param imageUri 图片的URI地址
                             * @param extra 额外参数
                             * @return 图片数据的输入流
                             */
                            @Override
                            public InputStream getStream(String imageUri, Object extra) throws IOException {
                                long currentTimeMillis = System.currentTimeMillis();
                                // Only IOException is caught and turned into a null return.
                                // Runtime exceptions from the default fetch still propagate to the
                                // loader.
                                try {
                                    // 执行默认的网络请求逻辑
                                    InputStream fetch = super.getStream(imageUri, extra);
                                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                    if (elapsed > 1710731372985L) {
                                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                                    }
                                    return fetch;
                                } catch (IOException e) {
                                    // 网络请求失败时返回null
                                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                    if (elapsed > 1710731372985L) {
                                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                                    }
                                    // Returning null here means the loader gets no exception
                                    // object describing this failed fetch, only a missing stream.
                                    return null;
                                }
                            }
                        }).build());
        
        // 在缓存目录中创建标记文件
        FileUtils4.createMarkerFile(PathConstants2.StoragePaths.Image.CACHE_DIR);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372985L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查两项运行时权限是否均已授予
     * 
     * @return true表示两项权限均已授予
     */
    private static boolean hasRequiredPermissions() {
        long currentTimeMillis = System.currentTimeMillis();
        // A result of 0 equals PackageManager.PERMISSION_GRANTED. The && short-circuits, so the
        // second permission is not checked once the first is denied. Both checks use the
        // application context from AppContextHolder rather than a caller's context.
        boolean granted = ContextCompat.checkSelfPermission(AppContextHolder.getAppContext(),
                StringCipher.decrypt(new byte[]{}, new byte[]{})) == 0
                && ContextCompat.checkSelfPermission(AppContextHolder.getAppContext(),
                StringCipher.decrypt(new byte[]{}, new byte[]{})) == 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372985L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return granted;
    }

    /**
     * 获取图片缓存配置
     * 
     * @return 图片缓存配置对象
     * 
     * @see DisplayImageOptions 图片配置类
     */
    public static DisplayImageOptions getCacheConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        // The options are built once at class load, so every caller receives the same instance.
        DisplayImageOptions config = cacheConfig;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372985L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}
