/*
 * Keeps a BookIndex in a soft-reference memory slot backed by an MMKV store. In the store, each
 * chapter is saved as JSON under its heading, and a separate index entry lists the headings joined
 * by a separator. putCache fills the memory slot at once and passes persistCache to
 * ThreadHelper.runOnMain; persistCache rewrites the heading list and drops entries whose headings
 * are no longer in it. saveItem and mergeItem write single chapter bodies the same way. getCache
 * serves the memory slot and, when it is empty or cleared, rebuilds an index from the heading
 * list, putting every stored chapter into appendices. Each method times itself and prints the
 * elapsed milliseconds when they pass a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 说明：缓存操作类
 */
public class SettingsCacheStore {
    public static final String mmkvInstanceName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String legacyCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String lastUpdateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String itemIndexKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds values as soft references so the garbage collector may drop them under memory
     * pressure; in this class only cacheKey is used as a key, holding the current BookIndex.
     */
    private static final Map<String, SoftReference<Object>> softCache = new ConcurrentHashMap<>();

    /**
     * Writes one chapter body under its heading through runOnMain. It does not touch the heading
     * list or the memory slot, so loadCacheFromDisk picks this chapter up only if its heading is
     * already in the stored list.
     */
    public static void saveItem(BookIndex.Chapter chapter) {
        long start = System.currentTimeMillis();
        ThreadHelper.runOnMain(() -> {
            long start0 = System.currentTimeMillis();
            writeItem(MmkvProvider.getMmkv(mmkvInstanceName), chapter);
            long duration0 = System.currentTimeMillis() - start0;
            // The same check repeats through the class: elapsed milliseconds are printed only when
            // they exceed the fixed threshold, so normal calls print nothing.
            if (duration0 > 1710731372521L) {
                System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + chapter.getHeading() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + chapter.getSections().size());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710731372521L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static BookIndex getCache() {
        long start = System.currentTimeMillis();
        // The soft reference may still exist after its value is collected, so both the missing
        // reference and a null get() fall through to the disk load.
        SoftReference<Object> softValue = softCache.get(cacheKey);
        Object object = softValue != null ? softValue.get() : null;
        if (object instanceof BookIndex) {
            BookIndex index = (BookIndex) object;
            long duration0 = System.currentTimeMillis() - start;
            if (duration0 > 1710731372521L) {
                System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return index;
        }
        // A null result is not cached, so every later call retries the disk load until something
        // is stored.
        BookIndex index = loadCacheFromDisk();
        if (index != null) softCache.put(cacheKey, new SoftReference<>(index));
        long duration1 = System.currentTimeMillis() - start;
        if (duration1 > 1710731372521L) {
            System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * Rebuilds an index only from the heading list under itemIndexKey. All chapters go into
     * appendices and none into chapters, even those that came from the chapters list when they
     * were persisted.
     */
    private static BookIndex loadCacheFromDisk() {
        long start = System.currentTimeMillis();
        MMKV mmkv = MmkvProvider.getMmkv(mmkvInstanceName);
        long start0 = System.currentTimeMillis();
        BookIndex index = null;
        try {
            String itemIndex = mmkv.decodeString(itemIndexKey);
            // An empty or missing heading list leaves index null, so getCache returns null rather
            // than an empty BookIndex.
            String[] keys = TextUtils.isEmpty(itemIndex) ? null : itemIndex.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (keys != null && keys.length > 0) {
                // index is created before the loop, so if parsing fails partway the partly filled
                // index is still returned after the failure is reported.
                index = new BookIndex();
                ArrayList<BookIndex.Chapter> appendices = new ArrayList<>();
                index.setAppendices(appendices);
                for (String key : keys) {
                    String text = mmkv.decodeString(key);
                    // Headings whose stored body is missing or empty are skipped silently, so the
                    // result can hold fewer chapters than the list names.
                    if (!TextUtils.isEmpty(text)) {
                        BookIndex.Chapter item = JSON.parseObject(text, BookIndex.Chapter.class);
                        appendices.add(item);
                    }
                }
            }
        } catch (Exception e) {
            ErrorInfo info = new ErrorInfo();
            info.message = e.getMessage();
            info.detail = StringDecoder.decode(new byte[]{-38, -67, -127, -47, -66, -95, -34, -79, -110, -41, -71, -98, -47, -67, -95, -47, -101, -82, -43, -90, -109}, new byte[]{});
            EventReporter6.uploadBean(info);
        } finally {
            // Runs on success and on failure, logging the time spent reading from MMKV.
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - start0));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710731372521L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * Replaces the sections of every cached chapter whose heading equals item's heading, then
     * rewrites each match under its heading. The cached objects themselves are changed, so the
     * memory slot sees the new sections at once.
     */
    public static void mergeItem(BookIndex.Chapter item) {
        long start = System.currentTimeMillis();
        BookIndex cache = getCache();
        // The set merges chapters and appendices, so a chapter present in both is handled once, as
        // far as BookIndex.Chapter's equals and hashCode treat them as equal.
        Set<BookIndex.Chapter> chapters = new HashSet<>();
        if (cache != null) {
            if (cache.getChapters() != null) chapters.addAll(cache.getChapters());
            if (cache.getAppendices() != null) chapters.addAll(cache.getAppendices());
        }
        if (chapters.size() > 0) {
            for (BookIndex.Chapter chapter : chapters) {
                // item's heading must be non-null here or the comparison throws; if several cached
                // chapters share the heading, each one is changed and written.
                if (item.getHeading().equals(chapter.getHeading())) {
                    chapter.setSections(item.getSections());
                    ThreadHelper.runOnMain(() -> {
                        long start0 = System.currentTimeMillis();
                        writeItem(MmkvProvider.getMmkv(mmkvInstanceName), chapter);
                        long duration0 = System.currentTimeMillis() - start0;
                        if (duration0 > 1710731372521L) {
                            System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + chapter.getHeading() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSections().size());
                }
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710731372521L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares the previous heading list with the new one and, for each old heading not found in
     * the new list, removes its MMKV entry and deletes the AdStrategyCache file for that key. The
     * check is a nested scan costing old count times new count.
     */
    private static void removeStaleKeys(MMKV mmkv, String oldKeys, String newKeys) throws Exception {
        long start = System.currentTimeMillis();
        // With no previous list there is nothing to clean, so the method returns before splitting.
        if (TextUtils.isEmpty(oldKeys)) {
            long duration0 = System.currentTimeMillis() - start;
            if (duration0 > 1710731372521L) {
                System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String[] oldKeyArr = oldKeys.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String[] newKeyArr = newKeys.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String oldKey : oldKeyArr) {
            boolean found = false;
            for (String newKey : newKeyArr) {
                if (oldKey.equals(newKey)) {
                    found = true;
                    break;
                }
            }
            // 不存在的原始key需要删除
            if (!found) {
                mmkv.remove(oldKey);

                // Cleanup also covers AdStrategyCache's cached file for the same key, so a heading
                // leaving the list loses both its stored body and that file.
                AdStrategyCache proxyc = AdStrategyCache.getInstance();
                proxyc.deleteCacheFile(proxyc.getCachedFile(oldKey));
            }
        }
        long duration0 = System.currentTimeMillis() - start;
        if (duration0 > 1710731372521L) {
            System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    private static void persistCache(BookIndex index) {
        long start = System.currentTimeMillis();
        if (index == null) {
            long duration0 = System.currentTimeMillis() - start;
            if (duration0 > 1710731372521L) {
                System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        MMKV mmkv = MmkvProvider.getMmkv(mmkvInstanceName);
        // The entry under legacyCacheKey is dropped on every persist, whatever the new content.
        mmkv.remove(legacyCacheKey);

        StringBuilder builder = new StringBuilder();
        List<BookIndex.Chapter> nodes = new ArrayList<>();
        if (index.getChapters() != null) nodes.addAll(index.getChapters());
        if (index.getAppendices() != null) nodes.addAll(index.getAppendices());
        try {
            // Headings are joined with chapters first, then appendices; the separator goes between
            // items only, so three headings A, B, C give A, separator, B, separator, C with none
            // at the end.
            for (int i = 0; i < nodes.size(); i++) {
                BookIndex.Chapter item = nodes.get(i);
                builder.append(item.getHeading());
                if (i != nodes.size() - 1)
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            String keys = builder.toString();

            String finalKeys = mmkv.decodeString(itemIndexKey);
            mmkv.encode(itemIndexKey, keys);

            mmkv.encode(lastUpdateKey, System.currentTimeMillis());

            // 存储时，要删除掉无关的key数据
            removeStaleKeys(mmkv, finalKeys, keys);

            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + keys);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.warnBlock(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        long duration0 = System.currentTimeMillis() - start;
        if (duration0 > 1710731372521L) {
            System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    private static void writeItem(MMKV mmkv, BookIndex.Chapter item) {
        long start = System.currentTimeMillis();
        String value = JSON.toJSONString(item);
        // The heading is the MMKV key, so two chapters with the same heading overwrite each other.
        mmkv.encode(item.getHeading(), value);
        long duration0 = System.currentTimeMillis() - start;
        if (duration0 > 1710731372521L) {
            System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores an index with no appendices, even when its chapters list is filled. Otherwise it
     * stores the index in memory at once and persists it later, so getCache returns it before the
     * write finishes.
     */
    public static void putCache(BookIndex index) {
        long start = System.currentTimeMillis();
        if (index == null || index.getAppendices() == null || index.getAppendices().isEmpty()) {
            long duration0 = System.currentTimeMillis() - start;
            if (duration0 > 1710731372521L) {
                System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        softCache.put(cacheKey, new SoftReference<Object>(index));

        ThreadHelper.runOnMain(() -> {
            long start0 = System.currentTimeMillis();
            persistCache(index);
            long duration0 = System.currentTimeMillis() - start0;
            if (duration0 > 1710731372521L) {
                System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1710731372521L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 是否存在缓存，读取失败时上报并返回false
    public static boolean hasCache() {
        long start = System.currentTimeMillis();
        String value = null;
        try {
            value = MmkvProvider.getMmkv(mmkvInstanceName).decodeString(cacheKey, null);
            return !TextUtils.isEmpty(value);
        } catch (Exception e) {
            ErrorInfo info = new ErrorInfo();
            info.message = value;
            info.detail = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter6.uploadBean(info);
        } finally {
            // The finally block also runs on the successful return inside try, so timing covers
            // both paths.
            long duration0 = System.currentTimeMillis() - start;
            if (duration0 > 1710731372521L) {
                System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }
}
