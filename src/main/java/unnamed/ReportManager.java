/*
 * Builds report payloads and sends them through ApiRequester, and keeps a locally stored JSON
 * config that is folded into one kind of report. Public tracking calls go to dispatch, which
 * either queues the event as a PendingEvent or builds the request right away, depending on
 * PrivacyPolicyGate.isPrivacyAgreed(). setEnabled(false) refreshes the Android ID and device map
 * and then replays and clears the queue. The store-editing methods all lock on the AdConfigStore,
 * so each load-change-save on it runs as one step. A single instance is created lazily through
 * InstanceHolder.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Response;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Built on first use in isSameDay and then reused, so the pattern string is decoded only once
     * per instance.
     */
    private SimpleDateFormat dateFormat;
    private String deviceId = null;
    /**
     * Unmodifiable map from collectDeviceInfo. It stays null until the constructor or
     * setEnabled(false) fills it, and every refresh swaps in a whole new map.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Created lazily by enqueue. Adding and replaying both lock on this list object itself.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Every access in this class is inside synchronized (store), so load, change and save are
     * never interleaved by two threads going through these methods.
     */
    private final AdConfigStore store;
    /**
     * Read only by isSameDay, which compares its stored string with the formatted current time.
     */
    private final SettingsStore clock;

    /**
     * Returns the single instance held by InstanceHolder. The first call runs the private
     * constructor.
     */
    public static ReportManager getInstance() {
        long startTime = System.currentTimeMillis();
        ReportManager instance = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Runs once, on the first InstanceHolder access. It uses MainSdkFacade's application context,
     * so that context must already be available when getInstance is first called.
     */
    private ReportManager() {
        // The Android ID and device map are gathered here only when the gate reports false.
        // Otherwise deviceInfo stays null until setEnabled(false) runs.
        if (!PrivacyPolicyGate.getInstance().isPrivacyAgreed()) {
            this.deviceId = DeviceInfo.getAndroidId(MainSdkFacade.getApplicationContext());
            this.deviceInfo = collectDeviceInfo();
        }
        this.store = new AdConfigStore();
        this.clock = new SettingsStore();
    }

    /**
     * Sends the named event with its data under the fixed action that selects dispatch's first
     * branch, with no listeners attached.
     */
    public void trackEvent(String event, JSONObject data) {
        long startTime = System.currentTimeMillis();
        dispatchNow(StringDecoder.decode(new byte[]{}, new byte[]{}), event, data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shortcut for dispatch with no listeners. It is used by the public track methods and by the
     * queue replay in setEnabled.
     */
    private void dispatchNow(String action, String event, JSONObject data) {
        long startTime = System.currentTimeMillis();
        dispatch(action, event, data, null, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses one of three request kinds by comparing action with decoded constants. The listeners
     * are used only by the GET and POST branches. If action matches none of the constants, nothing
     * is sent.
     */
    private void dispatch(String action, String event, JSONObject data,
            Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // While the privacy gate is closed, events are queued and sent later
        if (PrivacyPolicyGate.getInstance().isPrivacyAgreed()) {
            enqueue(action, event, data);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372678L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // The event branch builds a merged payload and sends it through requestJson together
            // with the event name.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                // The payload starts as a JSONObject copy of the device map, so adding keys to it
                // leaves the unmodifiable deviceInfo untouched.
                JSONObject payload = new JSONObject(this.deviceInfo);
                // The stored config is loaded under the store lock, which keeps it from being read
                // while another thread is part-way through a save.
                synchronized (this.store) {
                    try {
                        DeviceUtils.copyJson(this.store.loadConfig(), payload);
                    } catch (Throwable e) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710731372678L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
                // Keys are copied in a fixed order: device map first, then stored config, then the
                // caller's data.
                DeviceUtils.copyJson(data, payload);
                // The network description is stored as-is, and also as a boolean that records
                // whether it equals one decoded constant.
                String describeNetwork = NetworkInfoHelper.describeNetwork(MainSdkFacade.getApplicationContext());
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), describeNetwork.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), describeNetwork);
                long now = System.currentTimeMillis();
                // Adds the isSameDay result for the current time. This flag is true whenever the
                // clock store holds no string.
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSameDay(now));
                // If the payload already has this key and the device map also has it, the device
                // map's value is written back. This overrides any value from the stored config or
                // the caller's data.
                if (payload.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && this.deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                ApiRequester.getInstance().requestJson(event, payload);
            } else {
                // The GET and POST branches send only a copy of the caller's data, with no device
                // info, stored config or network fields.
                JSONObject request = new JSONObject();
                DeviceUtils.copyJson(data, request);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    ApiRequester.getInstance().getJsonRequest(request, successListener, errorListener);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    ApiRequester.getInstance().postJsonRequest(request, successListener, errorListener);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the three arguments in a PendingEvent. action goes to name and event goes to type, and
     * setEnabled reads them back in the same order.
     */
    private void enqueue(String action, String event, JSONObject data) {
        long startTime = System.currentTimeMillis();
        if (this.pendingEvents == null) {
            this.pendingEvents = new ArrayList<>();
        }
        synchronized (this.pendingEvents) {
            try {
                this.pendingEvents.add(new PendingEvent(action, event, data));
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372679L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when the clock store's string is empty, or when it equals the given time
     * formatted with the decoded pattern. Otherwise it returns false.
     */
    private boolean isSameDay(long time) {
        long startTime = System.currentTimeMillis();
        String readString = this.clock.readString();
        if (TextUtils.isEmpty(readString)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372679L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Uses the default locale, so the formatted text, and therefore the comparison, depends on
        // the device locale.
        if (this.dateFormat == null) {
            this.dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        boolean equals = readString.equals(this.dateFormat.format(Long.valueOf(time)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    /**
     * Gathers fixed device and app facts into a map. Each lookup that can fail is guarded, so a
     * failure leaves out only its own entries.
     */
    private Map<String, Object> collectDeviceInfo() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Any exception from the module lookup or its getters is ignored, which leaves those
        // entries out of the map.
        try {
            AppConfig3 appConfig3 = ModuleRegistry.getModule(AppConfig3.class);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig3.getDefaultValue());
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig3.getSDKVersionCode());
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig3.getSDKVersionCode());
        } catch (Exception e) {
        }
        // A null OS release is replaced by a decoded fallback rather than being left out.
        String releaseKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String release = Build.VERSION.RELEASE;
        hashMap.put(releaseKey, release == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : release);
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getNormalizedManufacturer());
        String model = Build.MODEL;
        // An empty model gets a fallback value. Otherwise the model is stored trimmed.
        if (TextUtils.isEmpty(model)) {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }
        try {
            // A failure to read package info is logged with the class tag, and the version name is
            // then left out.
            PackageInfo packageInfo = MainSdkFacade.getApplicationContext().getPackageManager().getPackageInfo(MainSdkFacade.getApplicationContext().getPackageName(), 0);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
            String tag = logTag;
            AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.exception(tag, e);
        }
        // DisplayMetrics gives the starting size. It may leave out system bars, so on API 17 and
        // above getRealSize overwrites it with the full display size.
        DisplayMetrics displayMetrics = MainSdkFacade.getApplicationContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        try {
            Display defaultDisplay = ((WindowManager) MainSdkFacade.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // Both entries are chosen from width and height according to rotation, through two
            // DeviceUtils helpers with opposite conditions.
            hashMap.put(StringDecoder.decode(new byte[]{22, 64, 85, 70, 84, 82, 88, 105, 79, 91, 87, 66, 92}, new byte[]{}), DeviceUtils.chooseIfNotZeroOrTwo(rotation, width, height));
            hashMap.put(StringDecoder.decode(new byte[]{22, 64, 85, 70, 84, 82, 88, 105, 80, 87, 90, 81, 92, 69}, new byte[]{}), DeviceUtils.chooseIfZeroOrTwo(rotation, width, height));
        } catch (Exception e) {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(width));
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(height));
        }
        // The Android ID is added only when it is non-empty.
        if (!TextUtils.isEmpty(this.deviceId)) {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.deviceId);
        }
        // Wrapped as unmodifiable, so later code can only read the map.
        Map<String, Object> unmodifiableMap = Collections.unmodifiableMap(hashMap);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unmodifiableMap;
    }

    /**
     * Passing true does nothing. Passing false refreshes the ID and device map first, so replayed
     * events are built with current device data.
     */
    public void setEnabled(boolean restricted) {
        long startTime = System.currentTimeMillis();
        if (!restricted) {
            this.deviceId = DeviceInfo.getAndroidId(MainSdkFacade.getApplicationContext());
            this.deviceInfo = collectDeviceInfo();
            List<PendingEvent> events = this.pendingEvents;
            if (events != null) {
                // Send everything that was queued while restricted
                synchronized (events) {
                    try {
                        // Each queued event is replayed through dispatchNow in the order it was
                        // added, with no listeners, while the lock on the list is held.
                        for (PendingEvent pendingEvent : this.pendingEvents) {
                            dispatchNow(pendingEvent.name, pendingEvent.type, pendingEvent.data);
                        }
                        // The queue is cleared only after every replay has returned. If one
                        // throws, the lock is released and the list is left as it was.
                        this.pendingEvents.clear();
                    } catch (Throwable e) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710731372679L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the stored config with an empty JSON object under the store lock.
     */
    public void clearData() {
        long startTime = System.currentTimeMillis();
        synchronized (this.store) {
            try {
                this.store.saveConfig(new JSONObject());
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372678L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Load, remove and save run as one locked step, so a concurrent mergeData cannot restore the
     * key in between. A key that is absent just leads to saving an unchanged config.
     */
    public void removeData(String key) {
        long startTime = System.currentTimeMillis();
        synchronized (this.store) {
            try {
                JSONObject loadConfig = this.store.loadConfig();
                loadConfig.remove(key);
                this.store.saveConfig(loadConfig);
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372678L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever loadConfig returns, read under the store lock.
     */
    public JSONObject getData() {
        long startTime = System.currentTimeMillis();
        JSONObject loadConfig;
        synchronized (this.store) {
            try {
                loadConfig = this.store.loadConfig();
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372678L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadConfig;
    }

    public void mergeData(JSONObject update) {
        long startTime = System.currentTimeMillis();
        // A null update is a no-op and leaves the store untouched.
        if (update == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372678L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized (this.store) {
            try {
                JSONObject loadConfig = this.store.loadConfig();
                // The update is merged into the loaded config through DeviceUtils, and the result
                // is saved while the same lock is still held.
                DeviceUtils.mergeJson(update, loadConfig);
                this.store.saveConfig(loadConfig);
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372678L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends data under the same fixed action as trackEvent but with a null event name. requestJson
     * then receives null as its event argument.
     */
    public void trackData(JSONObject data) {
        long startTime = System.currentTimeMillis();
        dispatchNow(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends only the event name, with an empty data object.
     */
    public void trackName(String event) {
        long startTime = System.currentTimeMillis();
        dispatchNow(StringDecoder.decode(new byte[]{}, new byte[]{}), event, new JSONObject());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only public entry point that passes listeners to dispatch. They are lost if the event is
     * queued, because queued events are replayed without listeners.
     */
    public void sendWithCallback(JSONObject data, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds one deferred dispatch call. name holds the action and type holds the event name, not
     * what the field names might suggest.
     */
    public class PendingEvent {
        public String name;
        public String type;
        public JSONObject data;

        public PendingEvent(String name, String type, JSONObject data) {
            this.name = name;
            this.type = type;
            this.data = data;
        }
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first initialised, and the JVM runs
     * that initialisation once and thread-safely.
     */
    public static class InstanceHolder {
        private static final ReportManager INSTANCE = new ReportManager();

        private InstanceHolder() {
        }

        public static ReportManager get() {
            long startTime = System.currentTimeMillis();
            ReportManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372678L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Three decoded string constants shared with callers. Nothing in this class reads them.
     */
    public interface Constants {
        String FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        String THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
