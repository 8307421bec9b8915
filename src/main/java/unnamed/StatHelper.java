/*
 * Builds and serialises analytics stat records. createStat stamps an event with a fresh id and the
 * server time, flagged neither upload-enabled nor uploaded. parseStats turns a JSON batch into
 * such records, and buildUploadPayload turns stored records back into one JSON object whose
 * entries also carry the delay between storing and upload. Each handler helper starts a new named
 * thread and returns a Handler on its looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatHelper {

    /**
     * A null content becomes an empty string, which buildUploadPayload later treats as an empty
     * JSON object; a new id is requested from IdGenerator for every stat.
     */
    @NonNull
    public static Stat createStat(String event, JSONObject content) {
        long objA = System.currentTimeMillis();
        Stat stat = new Stat();
        stat.sessionId = IdGenerator.generateUniqueId();
        stat.eventName = event;
        stat.content = content == null ? "" : content.toString();
        // Server time rather than device time, so the interval in buildUploadPayload subtracts two
        // readings of the same clock.
        stat.statCacheTime =  ServerClock2.getServerTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long objT = System.currentTimeMillis();
        long objF = objT - objA;
        if (objF > 1710731372872L) {
            System.out.println(objF + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    /**
     * Each call starts a HandlerThread that nothing here quits, so the caller owns it and must
     * quit its looper to end the thread. With a null callback the Handler still runs posted
     * Runnables.
     */
    @NonNull
    public static Handler createHandler(@NonNull String threadName, @Nullable Handler.Callback callback) {
        long objA = System.currentTimeMillis();
        HandlerThread handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        Handler objE = new Handler(handlerThread.getLooper(), callback);
        long objT = System.currentTimeMillis();
        long objF = objT - objA;
        if (objF > 1710731372872L) {
            System.out.println(objF + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return objE;
    }

    @NonNull
    public static Handler createDefaultHandler(@NonNull String threadName) {
        long objA = System.currentTimeMillis();
        Handler objE = createHandler(threadName, null);
        long objT = System.currentTimeMillis();
        long objF = objT - objA;
        if (objF > 1710731372872L) {
            System.out.println(objF + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return objE;
    }

    /**
     * The events of a JSON batch (an array of {event name, content}) as stats to store.
     */
    @Nullable
    public static List<Stat> parseStats(JSONObject json) {
        // A null json, or a field that is missing, empty or not an array, returns null rather than
        // an empty list, so callers must null-check.
        JSONArray array = json == null ? null : json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (array == null || array.length() == 0) {
            return null;
        }
        List<Stat> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Non-object elements are skipped, so [obj, 5, obj] gives two stats; a missing name
            // field becomes an empty event name through optString.
            if (item != null) {
                list.add(createStat(item.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),
                        item.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))));
            }
        }
        return list;
    }

    /**
     * Follows the same null-on-empty rules as parseStats, but keeps only one string field from
     * each object element.
     */
    @Nullable
    public static List<String> parseStringList(JSONObject content) {
        long objA = System.currentTimeMillis();
        if (content == null) {
            long objT = System.currentTimeMillis();
            long objF = objT - objA;
            if (objF > 1710731372872L) {
                System.out.println(objF + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        JSONArray array = content.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (array == null || array.length() == 0) {
            long objT = System.currentTimeMillis();
            long objF = objT - objA;
            if (objF > 1710731372872L) {
                System.out.println(objF + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                list.add(item.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
        long objT = System.currentTimeMillis();
        long objF = objT - objA;
        if (objF > 1710731372872L) {
            System.out.println(objF + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * list must not be null, because the for-each would throw. One server time and one uuid are
     * read before the loop, so every entry in the batch shares them.
     */
    @Nullable
    public static JSONObject buildUploadPayload(List<Stat> list, long uploadTime) {
        long objA = System.currentTimeMillis();
        JSONObject base = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            long interval;// 请求的时间-存储的时间
            long serverTimeMs = ServerClock2.getServerTime();
            String uuid = IdGenerator.generateUniqueId();
            for (Stat stat : list) {

                // Example: a stat stored at 1,000 and uploaded at server time 61,000 gets interval
                // 60,000.
                interval = serverTimeMs - stat.statCacheTime;

                JSONObject jsonObject = new JSONObject();

                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);


                JSONObject json;
                // Stored content is parsed again so fields can be added. Malformed content throws
                // JSONException, which ends the loop, so base.put below is never reached.
                if (TextUtils.isEmpty(stat.content)) {
                    json = new JSONObject();
                } else {
                    json = new JSONObject(stat.content);
                }
                // The batch uuid, the caller's uploadTime and the stat's own session id are added
                // to each entry's content, overwriting any fields with the same names.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uploadTime);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);


                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);

                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), interval);

                array.put(jsonObject);
            }
            // Reached only when every stat serialised; an empty list still puts an empty array.
            base.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);

        } catch (JSONException e) {
            logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // The catch above only logs, so this presence check decides whether the caller gets base
        // or null.
        if (!base.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long objT = System.currentTimeMillis();
            long objF = objT - objA;
            if (objF > 1710731372872L) {
                System.out.println(objF + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long objT = System.currentTimeMillis();
        long objF = objT - objA;
        if (objF > 1710731372872L) {
            System.out.println(objF + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return base;
    }

    public static void logMessage(String msg) {
        long objA = System.currentTimeMillis();
        long objT = System.currentTimeMillis();
        long objF = objT - objA;
        if (objF > 1710731372872L) {
            System.out.println(objF + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
