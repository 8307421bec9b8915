/*
 * Caches ad auto-strategy data in two places: protobuf strategy files in a folder under the app
 * files directory, and parsed chapter records kept through AdConfigCache. The two resolve methods
 * take a batch of items, either as Chapter objects or as a JSON array. They fill each item's
 * sections from the stored BookIndex by heading and hand the whole list to the callback at once.
 * They then ask the listener to fetch raw strategy data for items with no stored sections. Each
 * fetched file is read back by handleDownloadedStrategy, converted and saved, so later resolve
 * calls can find it. setListener must run before any resolve call needs downloads, because the
 * listener is called without a null check.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class AdStrategyCache {

    /**
     * Passed as the directory argument to FileUtils4.getFilesDirectory in getCacheFile.
     */
    private static final String rootDirName = null;
    /**
     * Name of the folder inside the root directory that holds strategy files; getCacheFile creates
     * it on demand.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The single shared instance, built lazily by getInstance from the application context.
     */
    private static AdStrategyCache instance;
    /**
     * Supplies raw strategy downloads and a fallback store; loadMissingStrategies and the failure
     * branch of handleDownloadedStrategy dereference it directly, so it must be set first.
     */
    private AdStrategyManager listener;
    /**
     * Used only to locate the files directory when building cache paths.
     */
    private final Context appContext;

    private AdStrategyCache(Context context) {
        appContext = context;
    }

    /**
     * The first call builds the instance from MainSdkFacade.getApplicationContext(); every later
     * call returns that same object.
     */
    public static AdStrategyCache getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyCache(MainSdkFacade.getApplicationContext());
        }
        AdStrategyCache result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces any earlier manager; passing null makes later download requests throw
     * NullPointerException.
     */
    public void setListener(AdStrategyManager manager) {
        long startTime = System.currentTimeMillis();
        listener = manager;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves fileName inside the cache folder. Returns null when the file is absent or
     * unreadable; a file that exists but fails to parse throws instead of returning null.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String fileName) throws Exception {
        long startTime = System.currentTimeMillis();
        File file = getCacheFile(fileName);
        if (file.exists() && file.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy result = parseStrategyFile(file);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Hands the chapter straight to AdConfigCache.saveStatsEntry; nothing is written to the cache
     * folder here.
     */
    public void saveStrategy(BookIndex.Chapter data) {
        long startTime = System.currentTimeMillis();
        AdConfigCache.saveStatsEntry(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills each item's sections from stored data by heading, keeping input order. For example,
     * with items A and B, where storage holds A with two sections and nothing for B, A gets those
     * sections, B is left as is and queued, and the callback gets [A, B]. A null or empty input
     * gives the callback a new empty list. The callback may be null.
     */
    @WorkerThread
    public void resolveStrategies(ArrayList<BookIndex.Chapter> items, FileCallback<List<BookIndex.Chapter>> callback) {
        long startTime = System.currentTimeMillis();
        if (items == null || items.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<BookIndex.Chapter> toDownload = new ArrayList<>();
        List<BookIndex.Chapter> result = new ArrayList<>();
        // Loaded once per call and shared by every lookup. If it is null, findStrategyItems
        // returns null for each item, so every item is queued for download.
        BookIndex cachedData = AdConfigCache.loadStats();

        for (int i = 0; i < items.size(); i++) {
            BookIndex.Chapter item = items.get(i);
            ArrayList<BookIndex.Section> cached = findStrategyItems(cachedData, item.getHeading());
            // A non-null but empty section list is handled like a missing entry; the two branches
            // below differ only in the log message.
            if (cached != null && cached.size() > 0) {
                item.setSections(cached);
                result.add(item);
            } else {
                if (cached == null) {
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getHeading() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getHeading() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Queued items also go into result so the caller sees every input item, with or
                // without sections.
                toDownload.add(item);
                result.add(item);
            }
        }
        // Runs synchronously before any download starts, so queued items reach the caller without
        // freshly fetched sections; downloads only update stored data.
        if (callback != null) {
            callback.onResult(result);
        }
        if (toDownload.size() > 0) {
            loadMissingStrategies(result, toDownload);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts one latch count per queued item. Items that already have sections count down at once;
     * each of the others counts down once from its callback. For example, with three queued items
     * of which one has sections, the latch starts at 3, drops to 2 immediately, and reaches 0
     * after both requests answer.
     */
    private void loadMissingStrategies(List<BookIndex.Chapter> result, List<BookIndex.Chapter> toDownload) {
        long startTime = System.currentTimeMillis();
        if (toDownload.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        CountDownLatch latch = new CountDownLatch(toDownload.size());
        long downloadStartTime = System.currentTimeMillis();

        for (BookIndex.Chapter item : toDownload) {
            String cacheFileName = item.getSummary();
            String itemName = item.getHeading();
            result.add(item);

            // Avoids a network request for an item whose sections were already filled.
            if (item.getSections() != null && item.getSections().size() > 0) {
                latch.countDown();
                continue;
            }

            // The item's summary serves as the cache file name; it is reused when saving the
            // converted chapter or passed on when no strategy is found.
            listener.requestRawStrategy(itemName, cacheFileName, new ResultCallback2() {
                // Counts down before handling the file, so the waiter sees this item as done even
                // if reading or converting it then fails.
                public void onLoaded(String filePath) {
                    long callbackTime = System.currentTimeMillis();
                    latch.countDown();
                    handleDownloadedStrategy(itemName, cacheFileName);
                    long elapsed = System.currentTimeMillis() - callbackTime;
                    if (elapsed > 1710731372321L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Casts the response to String; a non-String response throws ClassCastException
                // before the latch is counted down.
                @Override
                public void onSuccess(Object response) {
                    long callbackTime = System.currentTimeMillis();
                    onLoaded((String) response);
                    long elapsed = System.currentTimeMillis() - callbackTime;
                    if (elapsed > 1710731372321L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A failure saves nothing, so the item still has no stored sections and a later
                // resolve queues it again.
                @Override
                public void onFailure(String err) {
                    long callbackTime = System.currentTimeMillis();
                    latch.countDown();
                    long elapsed = System.currentTimeMillis() - callbackTime;
                    if (elapsed > 1710731372321L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // latch.await returns true once every queued item has counted down. Otherwise it returns
        // false after 30 seconds, with getCount() items still outstanding. Either way the only
        // result is a log line with the status, the outstanding count and the total time; nothing
        // is retried.
        ThreadHelper.runOnMain(() -> {
            long waitStartTime = System.currentTimeMillis();
            try {
                boolean allDone = latch.await(30, TimeUnit.SECONDS);
                String status = allDone ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                long totalTime = System.currentTimeMillis() - downloadStartTime;
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {
            }
            long elapsed = System.currentTimeMillis() - waitStartTime;
            if (elapsed > 1710731372321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the file named by itemName from the cache folder. A read or parse exception is printed
     * and then handled like a missing file. Only a strategy with at least one table is converted
     * and saved, so later findStrategyItems lookups can find it. Otherwise the name pair goes to
     * listener.putStrategyValue.
     */
    public void handleDownloadedStrategy(String itemName, String cacheFileName) {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;

        try {
            strategy = loadStrategy(itemName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (strategy != null && strategy.getAdAutoStrategyTablesList() != null && strategy.getAdAutoStrategyTablesList().size() > 0) {
            BookIndex.Chapter converted = AdAutoStrategyConverter.convertStrategy(strategy);
            // Stamps the converted chapter with the same summary the request used, keeping the
            // stored record tied to its file name.
            converted.setSummary(cacheFileName);
            AdConfigCache.saveStatsEntry(converted);
        } else {
            AppLog.warnBlock(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + itemName);
            listener.putStrategyValue(itemName, cacheFileName);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Searches chapters first, then appendices; the first heading match wins, so a heading present
     * in both returns the chapter's sections. The match's sections are returned as stored, which
     * may be null or empty. Null is also returned when data is null or nothing matches. itemName
     * must be non-null because equals is called on it.
     */
    private ArrayList<BookIndex.Section> findStrategyItems(BookIndex data, String itemName) {
        long startTime = System.currentTimeMillis();
        if (data == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (data.getChapters() != null && data.getChapters().size() > 0) {
            for (BookIndex.Chapter item : data.getChapters()) {
                if (itemName.equals(item.getHeading())) {
                    ArrayList<BookIndex.Section> result = item.getSections();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710731372321L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }

        if (data.getAppendices() != null && data.getAppendices().size() > 0) {
            for (BookIndex.Chapter item : data.getAppendices()) {
                if (itemName.equals(item.getHeading())) {
                    ArrayList<BookIndex.Section> result = item.getSections();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710731372321L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Builds rootDir/cacheDir/fileName and creates the cache folder and its parents if missing;
     * the result of mkdirs is ignored. The file itself is not created, so the returned File may
     * not exist.
     */
    public File getCacheFile(String fileName) {
        long startTime = System.currentTimeMillis();
        File rootDir = FileUtils4.getFilesDirectory(appContext, rootDirName);
        File cacheDir = new File(rootDir, cacheDirName);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File result = new File(cacheDir, fileName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same path as getCacheFile, but returns null unless the file exists and is readable.
     */
    public File getCachedFile(String fileName) {
        long startTime = System.currentTimeMillis();
        File cacheFile = getCacheFile(fileName);
        if (cacheFile.exists() && cacheFile.canRead()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheFile;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns false for a null or nonexistent file, otherwise the result of File.delete. An
     * exception thrown during the delete is logged with the file path and also yields false.
     */
    public boolean deleteCacheFile(File file) {
        long startTime = System.currentTimeMillis();
        if (file != null && file.exists()) {
            try {
                boolean result = file.delete();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372321L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Parses the whole file as one AdAutoStrategy message; try-with-resources closes the stream
     * even when parsing throws, and I/O or parse failures propagate to the caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws Exception {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy result;
        try (FileInputStream input = new FileInputStream(file)) {
            result = AdAutoStrategyProto.AdAutoStrategy.parseFrom(input);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same flow as resolveStrategies, except that each JSON element is first turned into a Chapter
     * by fastjson from its text. optJSONObject yields null for an element that is not an object,
     * and calling toString on it then throws, so every element must be a JSON object.
     */
    @WorkerThread
    public void resolveFromJson(JSONArray items, FileCallback<List<BookIndex.Chapter>> callback) {
        long startTime = System.currentTimeMillis();
        if (items == null || items.length() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372321L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<BookIndex.Chapter> toDownload = new ArrayList<>();
        List<BookIndex.Chapter> result = new ArrayList<>();
        BookIndex cachedData = AdConfigCache.loadStats();

        for (int i = 0; i < items.length(); i++) {
            // Each Chapter is built fresh from JSON here, so sections set on it below do not touch
            // the caller's JSONArray.
            BookIndex.Chapter item = JSON.parseObject(items.optJSONObject(i).toString(), BookIndex.Chapter.class);
            ArrayList<BookIndex.Section> cached = findStrategyItems(cachedData, item.getHeading());
            if (cached != null && cached.size() > 0) {
                item.setSections(cached);
                result.add(item);
            } else {
                if (cached == null) {
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getHeading() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getHeading() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                toDownload.add(item);
                result.add(item);
            }
        }
        if (callback != null) {
            callback.onResult(result);
        }
        // Downloads start only after the callback has returned, as in resolveStrategies.
        if (toDownload.size() > 0) {
            loadMissingStrategies(result, toDownload);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
