/*
 * Adapts ad-loader callbacks to the page's PageCallback, forwarding each event to the callback
 * method of matching meaning under its own name. A null callback turns every forward into a no-op.
 * On close the page is dismissed before the callback hears of it, and a failure's code and message
 * are repackaged as a CodeLabel.
 */
package com.syvetor.answer.a.style

import unnamed.AdErrorInfo
import unnamed.AdListenerAdapter
import unnamed.CodeLabel

/**
 * 广告页的监听：把 AdLoader2 的回调交给页面的 PageCallback，广告关闭时移除页面
 */
class PageAdListener(
    private val callback: CPOnSPage2.PageCallback?,
    private val page: CPOnSPage2
) : AdListenerAdapter() {

    override fun onAdRequested() {
        callback?.onAdPrepared()
    }

    override fun onAdLoaded() {
        callback?.onAdLoaded()
    }

    override fun onAdCached() {
        callback?.onAdReady()
    }

    override fun onAdPresented() {
        callback?.onAdStarted()
    }

    override fun onAdShown() {
        callback?.onAdShown()
    }

    override fun onAdOpened() {
        callback?.onAdClicked()
    }

    override fun onAdReward() {
        callback?.onAdRewarded()
    }

    override fun onSkippedVideo() {
        callback?.onSkippedVideo()
    }

    override fun onAdCompleted() {
        callback?.onVideoFinish()
    }

    override fun onAdClosed() {
        page.dismiss()
        callback?.onAdClosed()
    }

    override fun onAdFailed(errorInfo: AdErrorInfo) {
        callback?.onAdFailed(CodeLabel(errorInfo.code, errorInfo.message))
    }

    override fun onAdError(message: String?) {
        callback?.onError(message)
    }
}
