/*
 * Collects analytics and ad events for the app through one lazily created shared tracker. Most
 * report methods build a JSONObject from their arguments under decoded keys and pass it to
 * reportEvent. Depending on AppConfig3's consent flag, reportEvent either holds the event in an
 * in-memory list or hands it to the EventReporter5 cache for asynchronous sending, and
 * flushPending later replays the held list. Ad lifecycle calls go straight to EventReporter4,
 * while reportUrl stamps a same-day URL with query parameters and gives it to the cache. A static
 * pendingExtra value set by setPendingExtra is attached to, and cleared by, the next
 * reportAndUpload.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Obtained only through getInstance, since the constructor is private, so all callers share one
 * tracker and one pending list.
 */
public class EventTracker2 {
    /**
     * Set once by getInstance; every later getInstance call returns this tracker whatever Context
     * it is given.
     */
    private static EventTracker2 instance;
    /**
     * Holds the application context rather than the caller's Context, so the long-lived singleton
     * does not keep an Activity alive.
     */
    private Context appContext;
    /**
     * Static and volatile so a value stored by setPendingExtra on any thread is seen by the next
     * reportAndUpload, which attaches it once and resets it to null.
     */
    private static volatile String pendingExtra;
    /**
     * Sends events that reportEvent does not hold back, via sendAsync, and receives the finished
     * URLs from reportUrl via flush.
     */
    private EventReporter5 eventCache;

    /**
     * Events held by reportEvent while the consent flag is true; stays null until the first
     * queueEvent call and is emptied by flushPending(false).
     */
    private List<PendingEvent> pendingEvents;

    private EventTracker2(Context context) {
        // Runs only once, inside getInstance's locked block, so a single cache exists for the
        // tracker's whole life.
        this.appContext = context.getApplicationContext();
        this.eventCache = new EventReporter5(this.appContext);
    }

    public static void setPendingExtra(String extra) {
        // Measures how long the body takes and prints the duration with a decoded suffix only when
        // it exceeds the fixed threshold; the same check closes most methods below.
        long startTime = System.currentTimeMillis();
        // Overwrites any earlier value that has not been consumed yet; null or an empty string
        // means reportAndUpload adds no extra field.
        pendingExtra = extra;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportUrl(String urlString, long startTime) {
        long startTimeMillis = System.currentTimeMillis();
        // A null or empty URL, or a startTime that is zero or negative, is logged as a warning and
        // nothing is sent.
        if (TextUtils.isEmpty(urlString) || startTime <= 0) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[0], new byte[0]));
            long endTimeMillis = System.currentTimeMillis();
            long duration = endTimeMillis - startTimeMillis;
            if (duration > 1710731372870L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }

        // A startTime from another day is rejected the same way. For example, a time taken
        // yesterday at 23:59 and checked today at 00:01 has a different DAY_OF_YEAR.
        if (!isSameDay(startTime)) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[0], new byte[0]));
            long endTimeMillis = System.currentTimeMillis();
            long duration = endTimeMillis - startTimeMillis;
            if (duration > 1710731372870L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }

        // buildUpon keeps the URL's existing query and appends two parameters: one with a fixed
        // decoded value and one with the current time in milliseconds.
        Uri.Builder uriBuilder = Uri.parse(urlString).buildUpon();
        uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[0], new byte[0]), String.valueOf(System.currentTimeMillis()));
        String finalUrl = uriBuilder.build().toString();
        AppLog.info(null, StringDecoder.decode(new byte[0], new byte[0]) + finalUrl);
        // The stamped URL goes straight to the cache's flush rather than through reportEvent, so
        // the consent flag never holds it back.
        this.eventCache.flush(finalUrl);
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private boolean isSameDay(long timestamp) {
        long startTimeMillis = System.currentTimeMillis();
        Calendar calendarCurrent = Calendar.getInstance();
        Calendar calendarCheck = Calendar.getInstance();
        calendarCheck.setTimeInMillis(timestamp);
        // Compares only DAY_OF_YEAR in the default time zone and is blind to the year, so the same
        // day number in another year also returns true.
        boolean result = calendarCurrent.get(Calendar.DAY_OF_YEAR) == calendarCheck.get(Calendar.DAY_OF_YEAR);
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public void queueEvent(String name, JSONObject payload) {
        long startTimeMillis = System.currentTimeMillis();
        // Created on first use, which is why pendingEvents is null until something is queued.
        if (this.pendingEvents == null) {
            this.pendingEvents = new ArrayList<>();
        }
        // The payload is stored by reference, so changes the caller later makes to that JSONObject
        // show up when it is replayed.
        this.pendingEvents.add(new PendingEvent(name, payload));
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void flushPending(boolean isDevelopment) {
        long startTimeMillis = System.currentTimeMillis();
        // Passing true does nothing at all: neither the held events nor AnalyticsManager are
        // flushed.
        if (!isDevelopment) {
            if (this.pendingEvents != null) {
                // Copies and clears before replaying because reportEvent may call queueEvent
                // again. Re-queued events then land in the emptied list instead of the one being
                // iterated, which would otherwise throw ConcurrentModificationException.
                List<PendingEvent> events = new ArrayList<>(this.pendingEvents);
                this.pendingEvents.clear();
                for (PendingEvent event : events) {
                    // Each event goes through reportEvent again, so if the consent flag is still
                    // true it is only moved back into the list.
                    reportEvent(event.name, event.payload);
                }
            }
            // Runs on every non-development flush, even when no events were held.
            AnalyticsManager.getInstance(this.appContext).flush();
        }
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportMap(String eventName, Map<?, ?> data) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            // A null map gives a null payload rather than an empty object. A conversion failure is
            // caught below, along with anything thrown by reportEvent.
            JSONObject jsonObject = data == null ? null : new JSONObject(data);
            reportEvent(eventName, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportEvent(String eventName, JSONObject payload) {
        long startTimeMillis = System.currentTimeMillis();
        // Looked up on every call, so a change to the flag takes effect from the next event on.
        AppConfig3 appConfigModule = ModuleRegistry.getModule(AppConfig3.class);
        // While reporting is paused, events are held until flushPending(false)
        if (appConfigModule.isConsentGiven()) {
            queueEvent(eventName, payload);
            long endTimeMillis = System.currentTimeMillis();
            long duration = endTimeMillis - startTimeMillis;
            if (duration > 1710731372870L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }
        } else {
            // Otherwise the event, including a null payload, is handed to the cache for
            // asynchronous sending.
            this.eventCache.sendAsync(eventName, payload);
            long endTimeMillis = System.currentTimeMillis();
            long duration = endTimeMillis - startTimeMillis;
            if (duration > 1710731372870L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    public void reportSession() {
        long startTimeMillis = System.currentTimeMillis();
        // Each call builds a fresh listener from AdListenerFactory and passes it to
        // AnalyticsManager's setFilter.
        AnalyticsManager.getInstance(this.appContext).setFilter(new AdListenerFactory().createListener());
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportAndUpload(String eventName) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            JSONObject paramsJson = new JSONObject();
            // The given name becomes a field of the payload, while the event itself is sent under
            // a fixed decoded name.
            paramsJson.put(StringDecoder.decode(new byte[0], new byte[0]), eventName);
            // The extra is attached at most once because it is cleared right after being copied.
            // For example, setPendingExtra("a") followed by two calls puts "a" only in the first
            // payload.
            if (!TextUtils.isEmpty(pendingExtra)) {
                paramsJson.put(StringDecoder.decode(new byte[0], new byte[0]), pendingExtra);
                pendingExtra = null;
            }
            reportEvent(StringDecoder.decode(new byte[0], new byte[0]), paramsJson);
            // The same JSONObject also goes to ServiceLocator's report, so the event leaves
            // through both reportEvent and that reporter.
            ServiceLocator.getInstance().report(this.appContext, StringDecoder.decode(new byte[0], new byte[0]), paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportPairUpload(String key, String subKey) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[0], new byte[0]), key);
            // A null or empty subKey is left out, so the payload then carries key alone.
            if (!TextUtils.isEmpty(subKey)) {
                json.put(StringDecoder.decode(new byte[0], new byte[0]), subKey);
            }
            reportEvent(StringDecoder.decode(new byte[0], new byte[0]), json);
            // As in reportAndUpload, the same payload is sent both through reportEvent and through
            // ServiceLocator.
            ServiceLocator.getInstance().report(this.appContext, StringDecoder.decode(new byte[0], new byte[0]), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportValue(String key, String subKey, String value) {
        long startTimeMillis = System.currentTimeMillis();
        // Nothing at all is reported without a subKey. Past this check, key and value are each
        // added only when non-empty.
        if (TextUtils.isEmpty(subKey)) {
            long endTimeMillis = System.currentTimeMillis();
            long duration = endTimeMillis - startTimeMillis;
            if (duration > 1710731372870L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[0], new byte[0]), subKey);
            if (!TextUtils.isEmpty(value)) {
                json.put(StringDecoder.decode(new byte[0], new byte[0]), value);
            }
            if (!TextUtils.isEmpty(key)) {
                json.put(StringDecoder.decode(new byte[0], new byte[0]), key);
            }
            // Unlike reportPairUpload, this is sent only through reportEvent, not ServiceLocator.
            reportEvent(StringDecoder.decode(new byte[0], new byte[0]), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Compares key with three decoded names in order and returns the network of the first match;
     * any key matching none of them yields ADN.other.
     */
    private UROIAdEnum.ADN resolveAdNetwork(String key) {
        long startTimeMillis = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[0], new byte[0]).equals(key)) {
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.bytedance_pangle;
            long endTimeMillis = System.currentTimeMillis();
            long duration = endTimeMillis - startTimeMillis;
            if (duration > 1710731372870L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return adn;
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(key)) {
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.gdt;
            long endTimeMillis = System.currentTimeMillis();
            long duration = endTimeMillis - startTimeMillis;
            if (duration > 1710731372870L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return adn;
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(key)) {
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.baidu;
            long endTimeMillis = System.currentTimeMillis();
            long duration = endTimeMillis - startTimeMillis;
            if (duration > 1710731372870L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return adn;
        } else {
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.other;
            long endTimeMillis = System.currentTimeMillis();
            long duration = endTimeMillis - startTimeMillis;
            if (duration > 1710731372870L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return adn;
        }
    }

    public static EventTracker2 getInstance(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        // The outer test skips the lock once the tracker exists, and the inner test keeps two
        // threads that both saw null from each creating a tracker.
        if (instance == null) {
            synchronized (EventTracker2.class) {
                if (instance == null) {
                    // Only the first caller's Context is used; later callers get this tracker even
                    // if they pass a different Context.
                    instance = new EventTracker2(context);
                }
            }
        }
        EventTracker2 tracker = instance;
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tracker;
    }

    public static String addFieldsToJson(String jsonStr, String primaryValue, String secondaryValue) {
        long startTimeMillis = System.currentTimeMillis();
        String result;
        try {
            // Any failure is caught below, including a null jsonStr or text that is not a JSON
            // object, and jsonStr is then returned unchanged.
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject nestedObject = jsonObject.optJSONObject(StringDecoder.decode(new byte[0], new byte[0]));
            // Reuses a nested object already under the decoded key, or inserts a new empty one, so
            // both fields always go into the same nested object.
            if (nestedObject == null) {
                nestedObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), nestedObject);
            }
            // org.json's put removes the key when the value is null, so a null primaryValue or
            // secondaryValue leaves that field absent rather than set to null.
            nestedObject.put(StringDecoder.decode(new byte[0], new byte[0]), primaryValue);
            nestedObject.put(StringDecoder.decode(new byte[0], new byte[0]), secondaryValue);
            result = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            long endTimeMillis = System.currentTimeMillis();
            long duration = endTimeMillis - startTimeMillis;
            if (duration > 1710731372870L) {
                System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return jsonStr;
        }
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    public void reportAdShow(String placementId, String adType, String adNetwork, int showCount, @Nullable Map<String, Object> extraParams) {
        long startTimeMillis = System.currentTimeMillis();
        // Passes all arguments unchanged to EventReporter4's reportAdFailEvent; apart from the
        // timing check, the wrapper adds nothing.
        EventReporter4.getInstance(this.appContext).reportAdFailEvent(placementId, adType, adNetwork, showCount, extraParams);
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportSingle(String value) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            // A null value leaves the payload empty, since put with null removes the key; the
            // event is still reported.
            json.put(StringDecoder.decode(new byte[0], new byte[0]), value);
            reportEvent(StringDecoder.decode(new byte[0], new byte[0]), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportLaunch() {
        long startTimeMillis = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // A JSONException here skips only the remaining field; the event below is still sent
            // with whatever was added.
            json.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            json.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent through AppConfig3's reportEvent rather than this class's, so this class's consent
        // queue does not apply.
        ModuleRegistry.getModule(AppConfig3.class).reportEvent(StringDecoder.decode(new byte[0], new byte[0]), json);
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportAdEvent(StringHolder placement, String adType, String adNetwork, int showCount, @Nullable Map<String, Object> stringObjectMap, Map<String, Object> extraParams) {
        long startTimeMillis = System.currentTimeMillis();
        // Passes both maps through unchanged to EventReporter4's reportAdLoad; nothing is built
        // here.
        EventReporter4.getInstance(this.appContext).reportAdLoad(placement, adType, adNetwork, showCount, stringObjectMap, extraParams);
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportAdFull(int requestId, StringHolder placement, String adType, String adNetwork, long showCount, Map<String, Object> stringObjectMap) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[0], new byte[0]), requestId);
            // placement must be non-null: getValue on null throws NullPointerException, which the
            // JSONException handler does not catch.
            json.put(StringDecoder.decode(new byte[0], new byte[0]), placement.getValue());
            json.put(StringDecoder.decode(new byte[0], new byte[0]), adType);
            json.put(StringDecoder.decode(new byte[0], new byte[0]), adNetwork);
            // The city comes from the current user. A null user or a null city leaves that field
            // out, because put with null removes the key.
            UserInfo userInfo = ModuleRegistry.getModule(UserInfoService.class).getUserInfo();
            String city = userInfo != null ? userInfo.getCurrentCity() : null;
            json.put(StringDecoder.decode(new byte[0], new byte[0]), city);
            // A showCount of zero or less is omitted; for example, 3 is written and 0 is not.
            if (showCount > 0) {
                json.put(StringDecoder.decode(new byte[0], new byte[0]), showCount);
            }
            if (stringObjectMap != null) {
                // Caller entries are added last, so a map key equal to one of the fixed keys
                // overwrites that field.
                for (Map.Entry<String, Object> entry : stringObjectMap.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            reportEvent(StringDecoder.decode(new byte[0], new byte[0]), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportAdFallback(StringHolder placement, String adType, String adNetwork, int showCount, @Nullable Map<String, Object> stringObjectMap) {
        long startTimeMillis = System.currentTimeMillis();
        // Passes everything unchanged to EventReporter4's reportAdShowSimple.
        EventReporter4.getInstance(this.appContext).reportAdShowSimple(placement, adType, adNetwork, showCount, stringObjectMap);
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportAdDetail(int showCount, String placementId, String requestId, String extraJson) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[0], new byte[0]), showCount);
            data.put(StringDecoder.decode(new byte[0], new byte[0]), placementId);
            data.put(StringDecoder.decode(new byte[0], new byte[0]), requestId);
            // extraJson is stored as a plain string value, not parsed, and only when it is
            // non-empty.
            if (!TextUtils.isEmpty(extraJson)) {
                data.put(StringDecoder.decode(new byte[0], new byte[0]), extraJson);
            }
            reportEvent(StringDecoder.decode(new byte[0], new byte[0]), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportNamed(String key, JSONObject json) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            // A null json gets a new object. Otherwise the caller's own object is changed in
            // place, keeping the added key after the call.
            JSONObject obj = json == null ? new JSONObject() : json;
            obj.put(StringDecoder.decode(new byte[0], new byte[0]), key);
            reportEvent(StringDecoder.decode(new byte[0], new byte[0]), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportWithKey(String key, JSONObject json) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            // Same shape as reportNamed: the key is added to the caller's object, or to a new one,
            // which is then reported under a fixed decoded name.
            JSONObject obj = json == null ? new JSONObject() : json;
            obj.put(StringDecoder.decode(new byte[0], new byte[0]), key);
            reportEvent(StringDecoder.decode(new byte[0], new byte[0]), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportLong(String key, long value) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[0], new byte[0]), key);
            // value is stored as a JSON number, not as a string.
            json.put(StringDecoder.decode(new byte[0], new byte[0]), value);
            reportEvent(StringDecoder.decode(new byte[0], new byte[0]), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportPair(String key, String subKey) {
        long startTimeMillis = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[0], new byte[0]), key);
            json.put(StringDecoder.decode(new byte[0], new byte[0]), subKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reported outside the try, so a failed put still sends a partial payload; a null subKey
        // just leaves that field out.
        reportEvent(StringDecoder.decode(new byte[0], new byte[0]), json);
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportString(String value) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            // Same shape as reportSingle: one field under a decoded key, dropped if value is null.
            json.put(StringDecoder.decode(new byte[0], new byte[0]), value);
            reportEvent(StringDecoder.decode(new byte[0], new byte[0]), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportAdAction(StringHolder placement, String adType, String adNetwork, int showCount, @Nullable Map<String, Object> extraParams, Map<String, Object> stringObjectMap) {
        long startTimeMillis = System.currentTimeMillis();
        // Passes everything unchanged to EventReporter4's reportAdShow, including both maps.
        EventReporter4.getInstance(this.appContext).reportAdShow(placement, adType, adNetwork, showCount, extraParams, stringObjectMap);
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportAdImpression(StringHolder placement, String adType, String adNetwork, int showCount, @Nullable Map<String, Object> extraParams) {
        long startTimeMillis = System.currentTimeMillis();
        // Passes everything unchanged to EventReporter4's reportAdLoadSimple.
        EventReporter4.getInstance(this.appContext).reportAdLoadSimple(placement, adType, adNetwork, showCount, extraParams);
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void noop() {
        // Has no body beyond the shared timing check.
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportAdLoad(int showCount, String placementId, String adType, String adNetwork, String token) {
        long startTimeMillis = System.currentTimeMillis();
        // Passes all five arguments unchanged to EventReporter4's sendRequest.
        EventReporter4.getInstance(this.appContext).sendRequest(showCount,
        placementId, adType, adNetwork, token);
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void reportDefault() {
        long startTimeMillis = System.currentTimeMillis();
        // Reports a fixed event with no payload; the null reaches queueEvent or sendAsync as it
        // is.
        reportEvent(StringDecoder.decode(new byte[0], new byte[0]), null);
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;
        if (duration > 1710731372870L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * A non-static inner class, so each instance keeps a reference to the tracker that created it;
     * flushPending reads its public fields directly.
     */
    public class PendingEvent {
        public String name;
        public JSONObject payload;

        public PendingEvent(String name, JSONObject payload) {
            this.name = name;
            this.payload = payload;
        }
    }
}
