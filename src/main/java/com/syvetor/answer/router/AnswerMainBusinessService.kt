/*
 * Implements the main-business service that ARouter resolves under its route path. Most callbacks
 * are empty or return fixed defaults. The callbacks with behaviour hide or restore the status bar
 * for immersive mode, check past launches before recording the current one, and build the main tab
 * fragment through ARouter and hand it to the caller's callback. Others run the permission check
 * and copy user-group ids into UserGroupTestManager. An active flag follows onActive and
 * onInactive.
 */
package com.syvetor.answer.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.debug.AnswerDebug
import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import com.syvetor.answer.util.UserGroupTestManager
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdCallback
import unnamed.AppHelper
import unnamed.BooleanHolder
import unnamed.ChannelManager
import unnamed.CheckPermissionListener
import unnamed.ConfigConstants2
import unnamed.ConfigItem
import unnamed.DebugFlags
import unnamed.MainTabParams
import unnamed.SettingsStore2
import unnamed.StringDecoder
import unnamed.TabExtension
import unnamed.TabStyle
import unnamed.UsageStore
import unnamed.WindowFlags

@Route(path = "/main_business/service/main")
class AnswerMainBusinessService : SensorMainBusinessService() {

    override fun refreshData() {
    }

    /**
     * Applies the window's cutout settings and then hides the status bar; exitImmersive shows the
     * bar again and makes it transparent.
     */
    override fun enterImmersive(activity: Activity) {
        WindowFlags.applyCutoutSettings(activity)
        BarUtils.setStatusBarVisibility(activity,false)
    }

    override fun exitImmersive(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity,true)
        BarUtils.transparentStatusBar(activity)
    }

    /**
     * Runs the launch work at once on the calling thread, with no step before it.
     */
    override fun beforeLaunch(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    override fun onMainStop(activity: Activity?) {
    }

    override fun getGuideSwitch(): Boolean? {
        return null
    }

    /**
     * The check runs before recordLaunch(), so it reads the record left by earlier launches, not
     * this one; BooleanHolder is set to false only when that record exists with a count above 0,
     * and is left alone otherwise.
     */
    override fun onLaunch(activity: Activity?) {
        val lastUsageRecord = UsageStore.loadRecord()
        if (lastUsageRecord != null) {
            if (lastUsageRecord.count > 0) {
                BooleanHolder.setValue(false)
            }
        }
        UsageStore.recordLaunch()
    }



    // True only when the flag is on and both the config text prefix and the channel match.
    override fun isChannelMatched(): Boolean {
        if (SettingsStore2.getInstance().isFlagEnabled) {
            if (ConfigConstants2.configText42.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelManager.getChannel(AppHelper.getApplication())) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True between onActive() and onInactive().
     */
    private var active: Boolean = false
    override fun onActive() {

        active = true
    }

    override fun onInactive() {
        super.onInactive()
        active = false
    }

    override fun isTaskTabEnabled(): Boolean {
        return false
    }

    /**
     * Picks the tab URL by SettingsStore2 availability: primaryUrl when available, otherwise
     * secondaryUrl, with a null params or URL turned into an empty string. Each branch builds an
     * ARouter route from decoded strings and passes the URL and a true flag as extras.
     */
    override fun createMainTab(
        activity: Activity?,
        params: MainTabParams?,
        taskTabFinishListener: IMainBusinessService.TabFragmentCallback?
    ) {

        if (SettingsStore2.getInstance().isAvailable) {
            val url = (params?.primaryUrl ?: "") ?: ""

            var fixUrl = url

            // In debug builds a non-empty URL from AnswerDebug replaces primaryUrl; an empty one
            // keeps it.
            if (DebugFlags.isDebug()) {

                val answerWebUrl = AnswerDebug.getAnswerWebUrl()
                if (answerWebUrl.isNotEmpty()) {
                    fixUrl = answerWebUrl
                }
            }

            val navigation =
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).
                    withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        fixUrl
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            // navigation() can return any object or null; only a LayoutBaseFragment reaches the
            // callback, so any other result leaves it uncalled.
            if (navigation is LayoutBaseFragment) {

                taskTabFinishListener?.onFragmentCreated(navigation)
            }
        } else {
            // No debug override applies on this branch.
            val fixUrl = params?.secondaryUrl ?: ""
            val navigation =
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).
                    withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        fixUrl
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            if (navigation is LayoutBaseFragment) {
                taskTabFinishListener?.onFragmentCreated(navigation)
            }
        }

    }

    /**
     * When permission is still needed, the listener gets onStartRequest() first, and the outcome
     * goes to a PermissionCallback that wraps the same listener. Otherwise the listener gets
     * onPermissionGranted() at once. A null listener skips these notifications, but the request
     * still runs.
     */
    override fun checkPermission(
        checkPermissionListener: CheckPermissionListener?
    ) {
        if (AnswerCheckPermissionActivity.needRequestPermission(AppHelper.getApplication())) {
            checkPermissionListener?.onStartRequest()
            AnswerCheckPermissionActivity.requestPermission( PermissionCallback(checkPermissionListener))

        } else {
            checkPermissionListener?.onPermissionGranted()
        }
    }

    override fun handleUserInfo(userGroupData: JSONObject?) {
    }

    /**
     * Reads a nested object under a decoded key and stores three ids from it in
     * UserGroupTestManager, each set to an empty string when its key is missing. A null argument
     * or a missing nested object leaves the stored ids unchanged.
     */
    override fun handleUserGroup(userGroupData: JSONObject?) {
        if (userGroupData != null) {
            val data = userGroupData.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                UserGroupTestManager.getInstance().firstGroupId = data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),"")
                UserGroupTestManager.getInstance().thirdGroupId = data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),"")
                UserGroupTestManager.getInstance().secondGroupId = data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),"")
            }
        }
    }

    override fun onMainCreate(activitySPGroup: Activity?, bundle: Bundle?) {
    }

    override fun getAdCallback(): AdCallback<Boolean>? {
        return null
    }

    override fun getExtraSwitch(): Boolean? {
        return null
    }

    override fun onMainPause(activity: Activity?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onHomeShown() {
    }

    override fun setEnable(isEnable: Boolean) {
    }

    override fun isLockScreenEnabled(): Boolean {
        return false
    }

    override fun handleAbConfig(userGroupData: JSONObject?) {
    }

    override fun isGuideEnabled(): Boolean {
        return false
    }

    override fun getTabExtension(): TabExtension? {
        return null
    }

    override fun isPopupEnabled(): Boolean {
        return false
    }

    override fun getTabStyle(): TabStyle? {
        return null
    }

    override fun onMainDestroy() {
    }

    override fun onNewIntent(activity: Activity?, intent: Intent?) {
    }

    override fun isAutoStartEnabled(): Boolean {
        return false
    }

    /**
     * Unlike the other switches here, this one reports the service as enabled.
     */
    override fun isEnabled(): Boolean {
        return true;
    }

    override fun requestPermissions(
        activity: Activity?,
        onRequestPermissionListener: Runnable?,
        onPermissionDenied: Runnable?
    ) {
    }

    override fun handleScheme(scheme: String?): Boolean {
        return false
    }

    override fun init(context: Context?) {
    }

    override fun updateConfig(config: ConfigItem?) {
    }

    /**
     * Returns null; the main tab comes only from createMainTab(), which delivers it through the
     * callback.
     */
    override fun createTabFragment(params: MainTabParams?): LayoutBaseFragment? {
        return null
    }

    /**
     * The debug model comes from AnswerDebug, which also supplies the URL override in
     * createMainTab().
     */
    override fun getDebugModel(): DebugModel? {
        return AnswerDebug.createDebugModel();
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun getExtraInfo():String{
        return ""
    }


}
