/*
 * Obtains a device black-box value from the TDRisk SDK and hands it to callers who ask for it,
 * whether it is ready at once or only later. initRiskSdk starts the SDK and asks for the value
 * twice, once through the SDK callback and once through the synchronous getter; the results are
 * stored in primaryResult and secondaryResult and pushed through deliverBlackBox. requestBlackBox
 * answers a caller at once from those results or from a cached copy no older than seven days.
 * Otherwise it queues the caller until either deliverBlackBox or a delayed task answers the queue.
 * The shared flags resultDelivered and reportSent decide which of these paths runs and whether the
 * one-time timing report is sent.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {

    public static final String logTag;

    static {
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 结果来源常量
     * SOURCE_FIRST: TD SDK 回调接口返回黑盒值
     * SOURCE_SECOND: TD SDK 同步接口（getBlackBox()）返回黑盒值
     * SOURCE_NONE: 无来源
     * initTime: 初始化时间戳，用于耗时上报
     */
    public static final int SOURCE_FIRST = 0;
    /**
     * These codes are stored as the second element of primaryResult and secondaryResult and passed
     * to EventTracker as the source.
     */
    public static final int SOURCE_SECOND = 1;
    public static final int SOURCE_NONE = -1;

    /**
     * Durations sent to EventTracker are measured from this value; it is first set when the class
     * loads and is reset by initRiskSdk.
     */
    public static long initTime = SystemClock.elapsedRealtime();

    //TD SDK 回调返回的黑匣子结果
    public static Pair<String, Integer> primaryResult;
    //getBlackBox() 同步返回的黑匣子结果
    public static Pair<String, Integer> secondaryResult;

    /**
     * Last value actually handed to callbacks; it stays null until deliverBlackBox or
     * requestBlackBox assigns it, so getBlackBox can return null early on.
     */
    private static String blackBox;


    //获取黑匣子的请求回调，回调值可能为空
    public interface BlackBoxCallback {

        void onResult(String blackBox);
    }

    //接收黑匣子回调的队列
    private final static List<BlackBoxCallback> pendingCallbacks = new CopyOnWriteArrayList<>();


    /**
     * True once the current request has been answered; requestBlackBox clears it at the start of
     * each request, and isReady reports it.
     */
    private final static AtomicBoolean resultDelivered = new AtomicBoolean(false);

    /**
     * Only ever set to true in this class, so the legacy timing report in deliverBlackBox is sent
     * at most once per class load.
     */
    private final static AtomicBoolean reportSent = new AtomicBoolean(false);

    //保存等待黑盒的延迟时长到缓存
    public static void recordElapsed(long timeStamp) {
        // The value is stored through KeyValueCache.setNumber, and requestBlackBox later reads it
        // with getNumber and uses it as the delay before queued callbacks are answered; zero turns
        // the queue off.
        long time=System.currentTimeMillis();
        AppLog.info(logTag,StringDecoder.decode(new byte[]{}, new byte[]{})+timeStamp);
        KeyValueCache.setNumber(timeStamp);
        long cost = System.currentTimeMillis()-time;
        if(cost> 1710731372675L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers the SDK callback result over the synchronous one and returns "" when neither exists
     * yet. A stored result is returned even when its value is null or empty, and each hit is
     * reported with its source code.
     */
    private static String resolveBlackBox() {
        long time=System.currentTimeMillis();
        if (primaryResult != null) {
            EventTracker.trackCombined(true, primaryResult.second, SystemClock.elapsedRealtime() - BlackBoxManager.initTime);
            String result = primaryResult.first;
            long cost = System.currentTimeMillis()-time;
            if(cost> 1710731372675L){
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (secondaryResult != null) {
            EventTracker.trackCombined(true, secondaryResult.second, SystemClock.elapsedRealtime() - BlackBoxManager.initTime);
            String result = secondaryResult.first;
            long cost = System.currentTimeMillis()-time;
            if(cost> 1710731372675L){
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long cost = System.currentTimeMillis()-time;
        if(cost> 1710731372675L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }



    /**
     * Reads the cached delivered value only; this method never triggers a fetch.
     */
    public static String getBlackBox() {
        long time=System.currentTimeMillis();
        String result = blackBox;
        long cost = System.currentTimeMillis()-time;
        if(cost> 1710731372675L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }




    /**
     * The work is posted to the main thread, so this method returns before callbacks run. Waiting
     * callbacks are answered only when the value is non-empty, at least one callback is queued and
     * the current request has not been answered yet. The legacy timing report below is sent on the
     * first call whether or not anything was delivered.
     */
    private static void deliverBlackBox(String blackBox, int source, long initTime) {
        long time=System.currentTimeMillis();
        ThreadHelper.postToMain(() -> {
            long time2=System.currentTimeMillis();
            // 通知监听器
            if(!TextUtils.isEmpty(blackBox) && pendingCallbacks.size()>0
                    && !resultDelivered.get()
            ){
                resultDelivered.set(true);

                BlackBoxManager.blackBox= blackBox;

                // CopyOnWriteArrayList iterates over a snapshot, so this loop sees the callbacks
                // that were queued when it began.
                for (BlackBoxCallback cb : pendingCallbacks) {
                    cb.onResult(blackBox);
                }
                pendingCallbacks.clear();

                EventTracker.trackCombined(!TextUtils.isEmpty(blackBox),-1,SystemClock.elapsedRealtime()-initTime);
                AppLog.info(logTag,StringDecoder.decode(new byte[]{}, new byte[]{})+blackBox+StringDecoder.decode(new byte[]{}, new byte[]{})+source);
            }
            // 仅上报一次
            if (reportSent.get()) {
                long costReported = System.currentTimeMillis()-time2;
                if(costReported> 1710731372675L){
                    System.out.println(costReported+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return; // 已上报过
            }

            // Setting the flag before reporting means the report is skipped on every later call,
            // including calls that bring a better value.
            reportSent.set(true);
            long result = SystemClock.elapsedRealtime() - initTime;
            EventTracker.trackLegacyValue(false, result, source);

            long costDone = System.currentTimeMillis()-time2;
            if(costDone> 1710731372675L){
                System.out.println(costDone+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long costTotal = System.currentTimeMillis()-time;
        if(costTotal> 1710731372675L){
            System.out.println(costTotal+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 保存黑盒结果并尝试通知等待中的回调
     * @param blackBox 黑盒值（可能为 null 或空）
     * @param source   来源（SOURCE_FIRST / SOURCE_SECOND / SOURCE_NONE）
     * @param initTime 初始化时间戳（用于耗时上报）
     */
    public static void saveBlackBox(String blackBox, int source, long initTime) {
        long time=System.currentTimeMillis();
        //无论成功与否，都保存
        deliverBlackBox(blackBox, source, initTime);

        long cost = System.currentTimeMillis()-time;
        if(cost> 1710731372675L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void initRiskSdk(Context context) {
        long time=System.currentTimeMillis();
        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Resetting the start time here means reported durations count from SDK start-up and not
        // from class load.
        BlackBoxManager.initTime = SystemClock.elapsedRealtime();
        TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();


        // Both SDK calls run inside this main-thread task, after initWithOptions.
        ThreadHelper.runOnMain(() -> {
            long time1=System.currentTimeMillis();
            try {
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                // The exception is only logged; execution still falls through to the getBlackBox
                // calls below.
                if (MainSdkFacade.isDebugMode()) ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String blackBox) {
                    long time2=System.currentTimeMillis();
                   AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - BlackBoxManager.initTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                    // The result is recorded before delivery, so a later resolveBlackBox prefers
                    // it over the synchronous value.
                    primaryResult = new Pair<>(blackBox, SOURCE_FIRST);
                    saveBlackBox(blackBox,SOURCE_FIRST, BlackBoxManager.initTime);
                    //保存缓存数据到本地
                    if(!TextUtils.isEmpty(blackBox)){
                        KeyValueCache.setText(blackBox);
                    }
                    // The raw value, which may be empty, is posted on every callback.
                    new SignedApiClient(context).postJson(blackBox, null, null);

                    long cost = System.currentTimeMillis()-time2;
                    if(cost> 1710731372675L){
                        System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            String blackBox = null;
            try {
                // Any exception from the synchronous getter is caught below, which leaves
                // secondaryResult unchanged.
                blackBox = TDRisk.getBlackBox();
                AppLog.info(BlackBoxManager.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - BlackBoxManager.initTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                secondaryResult = new Pair<>(blackBox, SOURCE_SECOND);
                // Because deliverBlackBox checks resultDelivered, an empty synchronous value does
                // not answer the queue, and a non-empty one answers it only if the callback result
                // has not already done so.
                BlackBoxManager.deliverBlackBox(blackBox, secondaryResult.second, BlackBoxManager.initTime);
            } catch (Exception e) {
                e.printStackTrace();
            }



            long costInit = System.currentTimeMillis()-time1;
            if(costInit> 1710731372675L){
                System.out.println(costInit+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });


        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTotal = System.currentTimeMillis()-time;
        if(costTotal> 1710731372675L){
            System.out.println(costTotal+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when the latest requestBlackBox call has been answered or was made with a null
     * callback.
     */
    public static boolean isReady(){
        long time=System.currentTimeMillis() ;
        boolean ready = resultDelivered.get();
        long cost = System.currentTimeMillis()-time;
        if(cost> 1710731372675L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }
    /**
     * 请求黑盒，有值时直接回调，否则加入等待队列延迟后统一回调
     */
    public static void requestBlackBox(BlackBoxCallback callback) {
        long time=System.currentTimeMillis();
        AppLog.info(logTag,StringDecoder.decode(new byte[]{}, new byte[]{})+callback);
        //重置状态
        resultDelivered.set(false);

        if (callback == null) {
            // A null callback marks the request as answered without queueing anything, which also
            // stops a pending delayed task from answering the queue.
            resultDelivered.set(true);

            long costNull = System.currentTimeMillis()-time;
            if(costNull> 1710731372675L){
                System.out.println(costNull+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String blackBox = resolveBlackBox();

        if (TextUtils.isEmpty(blackBox)) {
            //本地缓存7天内有效
            if (System.currentTimeMillis() - KeyValueCache.getTimestamp() < 1000L*60*60*24*7) {
                blackBox = KeyValueCache.getText();
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
            } else {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long offsetInterval = KeyValueCache.getNumber();

        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + offsetInterval);

        // 没有立即可用值：将本次监听器加入等待列表，延迟后统一通知
        if (TextUtils.isEmpty(blackBox) && offsetInterval != 0) {
            pendingCallbacks.add(callback);

            // Example: with a recorded delay of 3000 and no result yet, the callback waits 3000
            // units; if deliverBlackBox answers it earlier, resultDelivered is true and this task
            // does nothing.
            ThreadHelper.postBackgroundDelayed(() -> {
                long time6=System.currentTimeMillis();
                // An empty queue means another path already answered and cleared it.
                if(resultDelivered.get() || pendingCallbacks.size()<1){
                    long costSkipped = System.currentTimeMillis()-time6;
                    if(costSkipped> 1710731372675L){
                        System.out.println(costSkipped+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                ThreadHelper.postToMain(() -> {
                    long time7=System.currentTimeMillis();
                    resultDelivered.set(true);

                    // The queue is answered even when this still returns "", so callers always get
                    // a call after the delay.
                    String result = BlackBoxManager.resolveBlackBox();
                    BlackBoxManager.blackBox = result;

                    //一个个回调
                    for (BlackBoxCallback cb : pendingCallbacks) {
                        cb.onResult(result);
                    }

                    AppLog.info(BlackBoxManager.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result+StringDecoder.decode(new byte[]{}, new byte[]{})+pendingCallbacks.size());
                    //清空已经回调过的
                    pendingCallbacks.clear();
                    EventTracker.trackCombined(!TextUtils.isEmpty(result), -1, SystemClock.elapsedRealtime() - BlackBoxManager.initTime);
                    long costMain = System.currentTimeMillis()-time7;
                    if(costMain> 1710731372675L){
                        System.out.println(costMain+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });


                long costDelayed = System.currentTimeMillis()-time6;
                if(costDelayed> 1710731372675L){
                    System.out.println(costDelayed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, offsetInterval);



        } else {
            //有值，直接回调
            resultDelivered.set(true);

            BlackBoxManager.blackBox = blackBox;
            callback.onResult(blackBox);

            EventTracker.trackCombined(!TextUtils.isEmpty(blackBox), -1, SystemClock.elapsedRealtime() - BlackBoxManager.initTime);

            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
        }

        long costTotal = System.currentTimeMillis()-time;
        if(costTotal> 1710731372675L){
            System.out.println(costTotal+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
