/*
 * Singleton that queues file downloads through the system DownloadManager on a worker thread and
 * records each queued id, and any package name given, in shared concurrent collections. Building
 * the instance registers two broadcast receivers. When a completion broadcast arrives for an id
 * this instance queued, the receiver reads the stored local URI, passes it to AppHelper.installApk
 * and drops the package from the pending list. The other receiver launches packages that were
 * marked at queue time. Once both pending lists are empty, receivers are unregistered, state is
 * cleared and the singleton is reset, so the next getInstance registers fresh receivers.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built object;
     * unregisterAll sets it back to null.
     */
    private static volatile DownloadHelper instance = null;
    /**
     * Relative folder under the app's external files directory, made of the standard downloads
     * folder plus a decoded subfolder.
     */
    private static final String downloadDir = Environment.DIRECTORY_DOWNLOADS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    private BroadcastReceiver packageReceiver;
    private DownloadManager downloadManager;
    private BroadcastReceiver downloadCompleteReceiver;
    private List<String> downloadNames; //下载任务列表，注册广播接收，下载完成后抹除对应的下载任务
    private List<String> installNames;//待安装应用列表，下载时标记为预安装的应用
    private ConcurrentHashMap<Long, String> idToName;//任务id - 包名对应表
    private Set<Long> downloadIds;//本实例发起的下载任务id
    private Context context;

    /**
     * Keeps the application context so the singleton does not hold an Activity; registering here
     * means creating the instance is what starts listening.
     */
    private DownloadHelper(Context context) {
        this.context = context.getApplicationContext();
        downloadNames = Collections.synchronizedList(new ArrayList<String>());
        installNames = Collections.synchronizedList(new ArrayList<String>());
        idToName = new ConcurrentHashMap<>();
        // Concurrent set because enqueueDownload writes from a worker thread while the completion
        // receiver removes ids on the main thread.
        downloadIds = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());
        registerReceivers();
    }

    /**
     * Only the context from the first call is used; later calls get the existing instance until it
     * is released.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Starts a new thread per call and returns at once; a failure shows up only as a toast.
     */
    public void enqueueAsync(final String name, final String url, final String packageName, final boolean push2adb) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(name, url, packageName, push2adb);
            }
        }).start();
    }

    private void enqueueDownload(final String name, String url, String packageName, boolean push2adb) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri u = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(u);
            // With no name the current time in milliseconds becomes the file name; a decoded
            // suffix is then added unless the name already ends with it.
            String filename = name == null ? String.valueOf(System.currentTimeMillis()) : name;
            if (!filename.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                filename += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            File file = context.getExternalFilesDir(downloadDir + File.separator + filename);
            if (file.exists()) {
                file.delete();
            }
            request.setDestinationInExternalFilesDir(context, downloadDir, filename);
            request.setDescription((name == null ? "" : name) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);

            long id = downloadManager.enqueue(request);
            // The id is recorded even without a package name, so its completion is still handled,
            // but it never enters downloadNames and so never holds off releaseIfIdle.
            downloadIds.add(id);
            if (!TextUtils.isEmpty(packageName)) {
                idToName.put(id, packageName);
                downloadNames.add(packageName);
                // Marks the package so the package receiver launches it when a matching broadcast
                // later arrives.
                if (push2adb) {
                    installNames.add(packageName);
                }
            }
        } catch (Exception e) {
            // The exception arrives on the worker thread, so the toast is posted to the main
            // looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeToast(context, name + StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                }
            });
        }
    }

    private void registerReceivers() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Takes the part of the data URI after its scheme, e.g. "x:com.example" gives
                    // "com.example".
                    String packageName = intent.getData().getSchemeSpecificPart();
                    if (installNames.contains(packageName)) {
                        AppUtils3.launchApp(context, packageName);
                        installNames.remove(packageName);
                        // Launching removes the last reason to wait for this package and may
                        // unregister both receivers.
                        releaseIfIdle();
                    }
                }

            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        filter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.registerReceiver(packageReceiver, filter);

        downloadCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    // The remove both filters out ids not queued here and makes each id handled
                    // once; the default -1 is never in the set.
                    if (!downloadIds.remove(downloadId)) {
                        return;
                    }
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor c = null;
                    String uri = null;
                    try {
                        c = downloadManager.query(query);
                        if (c.moveToFirst()) {
                            // If the row is missing or the query throws, uri stays null: no
                            // install is attempted, but the bookkeeping below still runs.
                            uri = c.getString(c.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }

                    if (uri != null) {
                        AppHelper.installApk(uri, DownloadHelper.this.context);
                    }
                    // packageName is null when none was given at queue time; removing null from
                    // the list then changes nothing.
                    String packageName = idToName.get(downloadId);
                    downloadNames.remove(packageName);
                    releaseIfIdle();
                }
            }
        };

        context.registerReceiver(downloadCompleteReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    private void releaseIfIdle() {
        // Runs only when no tracked download and no pending launch remain.
        if (downloadNames.isEmpty() && installNames.isEmpty()) {
            unregisterAll();
        }
    }

    /**
     * Unregisters both receivers, clears all tracked state and drops the singleton; this object
     * must not be reused afterwards.
     */
    private void unregisterAll() {
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadCompleteReceiver);
        downloadNames.clear();
        installNames.clear();
        idToName.clear();
        downloadIds.clear();
        instance = null;
    }

    /**
     * Tears the helper down at once, even with downloads or launches still pending.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.unregisterAll();
        }
    }

}
