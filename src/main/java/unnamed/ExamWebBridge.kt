/*
 * Turns an exam item into a JSON payload and pushes it into a WebView by loading a script URL,
 * then hands the same URL to the SensorsData tracking helper. injectExamInfo records which exam
 * was last shown and when a new exam started. injectExamResult reads that start time to add an
 * elapsed duration. Because both share this object's state, info for an exam should be injected
 * before its result for the duration to measure that exam.
 */
package unnamed

import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.bean.ExamGroupDto
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.json.JSONException

object ExamWebBridge {
    /**
     * Zero means no exam has been started yet. The value is set only when injectExamInfo sees a
     * playUrl that differs from lastExamId.
     */
    private var lastLoadTimeMillis = 0L
    private var lastExamId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 注入考试信息
     */
    fun injectExamInfo(webView: WebView?, examItem: ExamGroupDto.ExamItem?, isRestore: Boolean) {
        // Returning early leaves both the timer and lastExamId untouched.
        if (webView == null || examItem == null) {
            // log strings are decoded but not emitted
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // A null playUrl is compared as an empty string via orEmpty.
        val sameExam = examItem.playUrl.orEmpty() == lastExamId

        if (!sameExam) { // 新的考试
            // The timer is restarted only for a new exam, so re-injecting the same exam, for
            // example when restoring, keeps the original start. If the exam is first injected at
            // 1000 ms and again at 5000 ms, the start stays at 1000.
            lastLoadTimeMillis = System.currentTimeMillis()
        }

        try {
            val examResultJson = JSON.toJSON(examItem)
            val json = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), examResultJson)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isRestore) // 是否恢复游戏状态
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), sameExam) // 是否为同一场考试
            }
            // The closing parenthesis pairs with the decoded prefix, so the serialized JSON
            // becomes the single argument of a script call.
            val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + json + ")"
            webView.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(webView, url)

            logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // This runs after the payload is sent, so sameExam above compares against the previous
        // call. An item without a playUrl keeps the earlier id.
        if (examItem.playUrl?.isNotEmpty() == true) {
            lastExamId = examItem.playUrl
        }
    }

    /**
     * 注入考试结果
     */
    fun injectExamResult(
            webView: WebView?,
            examItem: ExamGroupDto.ExamItem?,
            petCurrentHp: Int,
            petMaxHp: Int,
            isVictory: Boolean,
            hasScoreReward: Boolean,
            hasRealRewardDisplay: Boolean,
            isRestored: Boolean = false
    ) {
        if (webView == null || examItem == null) {
            // log strings are decoded but not emitted
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        try {
            val examResultJson = JSON.toJSON(examItem)
            val json = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), examResultJson)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), petCurrentHp)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), petMaxHp)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isVictory)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hasScoreReward)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), hasRealRewardDisplay)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isRestored)
                // The duration is added only once a start time exists. With info at 10000 ms and
                // the result at 70000 ms, 60000 is sent. The timer is not reset here, so a
                // repeated result for the same exam still measures from that start.
                if (lastLoadTimeMillis > 0L) {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis() - lastLoadTimeMillis)
                }
            }
            val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + json + ")"
            webView.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(webView, url)

            logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun logJson(msg: String, obj: JSONObject) {
        // message is built but not emitted
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg + JsonUtils.formatJson(obj.toJSONString())
    }
}
