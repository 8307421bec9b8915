/*
 * Measures and clears an app's caches. getCacheSize walks a directory under the app cache dir with
 * getDirSize and formats the byte total with formatSize, while clearAppCache deletes that same
 * directory through deleteRecursive. The Glide methods clear Glide's memory cache, which is done
 * only on the main thread, and its disk cache, which is moved off the main thread. Failures are
 * printed and reported as false or a fallback string instead of being thrown.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

    /**
     * Adds up file lengths depth-first. An exception ends the walk and the bytes counted so far
     * are returned. A directory whose listing is null adds zero.
     */
    private long getDirSize(File dir) throws Exception {
        long size = 0;
        try {
            File flist[] = dir.listFiles();
            if (flist != null) {
                for (File file : flist) {
                    if (file.isDirectory()) {
                        size = size + getDirSize(file);
                    } else {
                        size = size + file.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 at each step and stops at the first unit whose value is at least 1, going up
     * to terabytes. Example: 1536 gives kiloByte 1.5 and megaByte below 1, so "1.50" plus that
     * branch's decoded suffix. 500 stays below 1024 and is returned unrounded as "500.0" plus its
     * suffix.
     */
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result = BigDecimal.valueOf(Double.valueOf(kiloByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result = BigDecimal.valueOf(Double.valueOf(megaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result = BigDecimal.valueOf(Double.valueOf(gigaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        BigDecimal result4 = BigDecimal.valueOf(Double.valueOf(teraBytes));
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Children are removed before their parent, and a directory is deleted only if it is empty
     * afterwards, so one child that cannot be deleted keeps all its ancestors. The results of
     * delete are not checked, so true only means no exception was thrown. A null listing throws
     * inside the try and yields false.
     */
    private boolean deleteRecursive(String path, boolean deleteRoot) {
        try {
            File file = new File(path);
            if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (File file2 : files) {
                    deleteRecursive(file2.getAbsolutePath(), true);
                }
            }

            if (deleteRoot) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 清空Glide内存缓存
     */
    public boolean clearMemoryCache(Application application) {
        try {
            // Off the main thread this returns false without clearing, because Glide's clearMemory
            // must run on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                //清理内存缓存  可以在UI主线程中进行
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清空Glide的硬盘缓存
     */
    public boolean clearDiskCache2(Application application) {
        try {
            //判断当前是否在主线程
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Glide's clearDiskCache must not run on the main thread, so it runs on a new
                // thread. True is returned before that clear finishes, and exceptions on that
                // thread are not caught here.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean clearAppCache(Application application) {
        // The target is the cache dir plus two decoded segments, which is the same path
        // getCacheSize measures. With deleteRoot set to true, that directory is also removed once
        // it is empty.
        return deleteRecursive(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public String getCacheSize(Application application) {
        try {
            return formatSize(getDirSize(new File(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{}))));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure returns a decoded fallback string instead of a size.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
