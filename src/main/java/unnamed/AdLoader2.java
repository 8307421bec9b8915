/*
 * Wraps an ad instance obtained from the component manager's ad provider, adding a load timeout, a
 * debug-only bypass, and a tip view or dialog shown when the ad appears. Loading posts a timeout
 * on a shared Handler, and loaded, closed and error callbacks cancel it. If the timeout fires
 * first, an error is reported through the wrapper and timedOut is set, so the next close or error
 * from the ad is swallowed. The show methods store tipText or dialogParams, which
 * ListenerWrapper.onAdShown uses once and then clears.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.web.view.webdialog.Dialog2;

/**
 * 广告加载器，原则上使用前需要提前load广告
 */
public class AdLoader2 {

    /**
     * Ad instance that every load, show, pause and release call is forwarded to.
     */
    private final AdInstance delegate;
    /**
     * Built on the constructing thread's looper and used only for the load timeout, so
     * removeCallbacksAndMessages(null) cancels exactly that pending timeout.
     */
    private Handler handler=new Handler();
    /**
     * Set once the timeout error has been reported; cleared by the next close or error, which is
     * then dropped, or by a new load.
     */
    private boolean timedOut=false;
    /**
     * Stays null with the request-only constructor until setAdListener runs; then timeouts and
     * debug bypasses call nothing.
     */
    private ListenerWrapper listenerWrapper;
    /**
     * One-shot tip for the next shown event; it wins over dialogParams when both are set.
     */
    private String tipText;
    private Dialog2.Config dialogParams=null;

    public AdLoader2(AdRequest2 aParam) {
        delegate=ComponentManager.Companion.getInstance().getAdProvider().createAd(aParam);
    }

    /**
     * 使用默认位置参数构造
     *
     * @param positionID  广告位ID
     * @param adListenerAdapter  广告监听器
     */
    public AdLoader2(Context context, String positionID, AdListenerAdapter adListenerAdapter) {
        AdRequest2 request = new AdRequest2();
        request.setContext(context);
        request.setAdId(positionID);
        delegate=ComponentManager.Companion.getInstance().getAdProvider().createAd(request);
        // Assigning inside the call keeps the field and the registered listener as the same
        // object, so timeout errors and ad callbacks share one timedOut check.
        delegate.setAdListener(listenerWrapper=new ListenerWrapper(delegate,adListenerAdapter));
    }

    /**
     * 使用指定容器位置参数构造
     *
     * @param positionID  广告位ID
     * @param bannerContainer 指定View容器
     * @param adListenerAdapter 广告监听器
     */
    public AdLoader2(Context context,String positionID,ViewGroup bannerContainer,AdListenerAdapter adListenerAdapter) {
        AdRequest2 request = new AdRequest2();
        request.setContext(context);
        request.setAdId(positionID);
        request.setContainer(bannerContainer);
        delegate=ComponentManager.Companion.getInstance().getAdProvider().createAd(request);
        delegate.setAdListener(listenerWrapper=new ListenerWrapper(delegate,adListenerAdapter));
    }

    /**
     * 使用指定参数构造
     *
     * @param aParam 更多的设置参数
     * @param adListenerAdapter 广告监听器
     */
    public AdLoader2(AdRequest2 aParam, AdListenerAdapter adListenerAdapter) {
        delegate=ComponentManager.Companion.getInstance().getAdProvider().createAd(aParam);
        delegate.setAdListener(listenerWrapper=new ListenerWrapper(delegate,adListenerAdapter));
    }

    /**
     * 包装外部监听器：超时后到达的加载回调不再转发，展示时显示提示
     */
    public class ListenerWrapper extends AdListenerAdapter {

        private final AdInstance delegate;
        private final AdListenerAdapter listener;

        public ListenerWrapper(AdInstance aAdInstance, AdListenerAdapter aListenerAdapter) {
            this.delegate=aAdInstance;
            this.listener=aListenerAdapter;
        }

        @Override
        public void onAdRequested() {
            super.onAdRequested();
            listener.onAdRequested();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Cancels the pending timeout; loaded is forwarded even if timedOut is already set.
            handler.removeCallbacksAndMessages(null);
            listener.onAdLoaded();
        }

        @Override
        public void onAdCompleted() {
            super.onAdCompleted();
            listener.onAdCompleted();
        }

        /**
         * 广告加载失败
         */
        @Override
        public void onAdFailed(AdErrorInfo errorInfo) {
            super.onAdFailed(errorInfo);
            listener.onAdFailed(errorInfo);
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            listener.onAdOpened();
        }

        @Override
        public void onAdPresented() {
            super.onAdPresented();
            listener.onAdPresented();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            handler.removeCallbacksAndMessages(null);
            // Example: load with 5000 ms and no response, at 5000 ms the caller gets onAdError and
            // timedOut becomes true; a later close from the ad is dropped here and clears the
            // flag, so the caller sees one terminal event.
            if(timedOut){
                timedOut=false;
                return;
            }
            listener.onAdClosed();
        }

        @Override
        public void onAdReward() {
            super.onAdReward();
            listener.onAdReward();
        }

        @Override
        public void onSkippedVideo() {
            // Forwards without calling super, unlike the other callbacks.
            listener.onSkippedVideo();
        }

        @Override
        public void onAdCached() {
            super.onAdCached();
            listener.onAdCached();
        }

        @Override
        public void onAdShown() {
            super.onAdShown();
            if(delegate.getAdRequest() !=null){
                delegate.getAdRequest().getContext();
            }

            // With a tip pending, dialogParams is left untouched for a later shown event.
            if (!TextUtils.isEmpty(tipText)) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    AdTipView guideView = new AdTipView(activity);
                    guideView.bind(getAdRequest().getContext(),tipText,null);
                    guideView.show(getAdRequest().getContext());//显示提示情况
                }
                // Cleared even when no top activity exists, so a stale tip never appears on a
                // later ad.
                tipText = null;
            } else if (dialogParams!=null){
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    new Dialog2(activity).show(dialogParams);
                }
                dialogParams=null;
            }

            // Forwarded after the tip or dialog has been displayed.
            listener.onAdShown();
        }

        @Override
        public void onAdDismissed() {
            super.onAdDismissed();
            listener.onAdDismissed();
        }

        /**
         * 广告错误
         */
        @Override
        public void onAdError(String msg) {
            super.onAdError(msg);
            handler.removeCallbacksAndMessages(null);
            // Same one-time swallowing as onAdClosed, for an error arriving after the timeout.
            if(timedOut){
                timedOut=false;
                return;
            }
            listener.onAdError(msg);
        }
    }

    /**
     * 加载广告
     */
    public void load() {
        // Default timeout is 5000 ms.
        loadWithTimeout(5000L);
    }

    private void onTimeoutReached() {
        if (listenerWrapper != null) {
            // Calls the wrapper's onAdError while timedOut is still false, so this error reaches
            // the caller; only later ones are dropped.
            listenerWrapper.onAdError(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        timedOut=true;
    }

    /**
     * Used by the debug bypass to report a close without any real load.
     */
    private void onLoadStopped() {
        if (listenerWrapper != null) {
            listenerWrapper.onAdClosed();
        }
    }

    /**
     * 加载广告，设置超时时间
     *
     * @param timeOutMiss 毫秒
     */
    public void loadWithTimeout(long timeOutMiss) {
        // Clears an earlier timeout so calling load again restarts the clock instead of leaving
        // two timers.
        handler.removeCallbacksAndMessages(null);
        // Only in debug builds: when the stored preference equals the decoded value, the real load
        // is skipped and a close is reported after 2000 ms.
        if (DebugFlags.isDebug()){
            if(MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{},new byte[]{}))){
                ThreadHelper.postMainDelayed(()->onLoadStopped(),2000L);
                return;
            }
        }
        delegate.load();
        // Reset so a flag left by an earlier timeout does not swallow this attempt's callbacks.
        timedOut=false;
        // Timeout starts after the load request; onAdLoaded, onAdClosed or onAdError cancels it.
        handler.postDelayed(()->onTimeoutReached(),timeOutMiss);
    }

    public boolean isReady() {
        return delegate.isReady();
    }

    /**
    * 展示广告
    */
    public void show(Activity activity){
        showWithTip(activity,null);
    }

    /**
    * 展示广告,展示后显示提示语
    * @param tip 提示语
    */
    public void showWithTip(Activity activity,String tip){
        // Showing cancels any pending load timeout so it cannot report an error during display.
        handler.removeCallbacksAndMessages(null);
        if (DebugFlags.isDebug()){
            if(MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}))
                    .equals(StringDecoder.decode(new byte[]{},new byte[]{}))){
                // Debug bypass: instead of showing, shown and completed are reported through the
                // wrapper.
                ThreadHelper.postMainDelayed(()->releaseAd(),1L);
                return;
            }
        }
        // A null tip, as passed by show, means no tip view is created.
        tipText = tip;
        delegate.show(activity, delegate.getAdRequest());
    }

    /**
     * 展示广告,指定展示提示弹窗
     * @param tip 提示语
     */
    public void showDialogTip(Activity activity, String tip){
        handler.removeCallbacksAndMessages(null);
        if (DebugFlags.isDebug()){
            if(MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}))
                    .equals(StringDecoder.decode(new byte[]{},new byte[]{}))){
                ThreadHelper.postMainDelayed(()->releaseAdInternal(),1L);
                return;
            }
        }
        // Built here but displayed only in onAdShown, on the top activity, then cleared.
        dialogParams =new Dialog2.Config();
        dialogParams.autoDismissMillis=-1L;
        dialogParams.message=tip;

        delegate.show(activity, delegate.getAdRequest());
    }

    /**
     * Simulates a finished ad by reporting shown then completed; releaseAdInternal does the same
     * two calls.
     */
    private void releaseAd(){
        if (listenerWrapper!=null){
            listenerWrapper.onAdShown();
            listenerWrapper.onAdCompleted();
        }
    }
    private void releaseAdInternal(){
        if (listenerWrapper!=null){
            listenerWrapper.onAdShown();
            listenerWrapper.onAdCompleted();
        }
    }

    /**
     * 设置广告监听器
     */
    public void setAdListener(AdListenerAdapter aListenerAdapter) {
        // Replaces the wrapper and registers it on the ad request, whereas the constructors
        // register it with delegate.setAdListener.
        listenerWrapper = new ListenerWrapper(delegate, aListenerAdapter);
        delegate.getAdRequest().setAdListener(listenerWrapper);
    }

    /**
     * 暂停广告，与resume对应
     */
    public void pause() {
        delegate.pause();
    }

    /**
     *  恢复广告，与pause对应
     */
    public void resume() {
        delegate.resume();
    }

    public void reset(){
        delegate.reset();
    }
    /**
     * 获取广告请求配置参数
     */
    public AdRequest2 getAdRequest() {
        return delegate.getAdRequest();
    }

    /**
     * 销毁广告，释放资源
     */
    public void destroy() {
        delegate.release();
    }

    public AdInfo3 getAdInfo() {
        return delegate.getAdInfo();
    }

    /**
     * 满足条件时预加载广告
     */
    public void refreshIfConnected(){
        // Preloads only when the network condition reports enabled; otherwise nothing happens.
        if(NetworkCondition.getInstance().isEnabled()){
            delegate.preload();
        }
    }

    /**
     *  预加载广告
     * @param aParam 广告请求参数
     * @param delayedPreLoadTime 延迟多久后加载 (毫秒)
     */
    public static void preloadAdDelayed(final AdRequest2 aParam, int delayedPreLoadTime){
        // Creates a fresh ad instance on each call, separate from any loader; a delay of zero or
        // less preloads at once on the calling thread.
        if(delayedPreLoadTime>0){
            ThreadHelper.postMainDelayed(()->{
                ComponentManager.Companion.getInstance().getAdProvider().createAd(aParam).preload();
            },delayedPreLoadTime);
        }else{
            ComponentManager.Companion.getInstance().getAdProvider().createAd(aParam).preload();
        }
    }
}
