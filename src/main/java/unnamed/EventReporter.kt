/*
 * Sends analytics events through AnalyticsTracker, each with a JSON payload built by buildPayload
 * from a string parameter, a numeric tag naming the report kind, and whether StatsReporter is
 * enabled. The tags are 1 launch, 2 page, 3 stage, 4 status, 5 progress and 6 detail. Launch, page
 * and stage reports each pass an AtomicBoolean gate, so only the first call in the process sends,
 * even across threads. Status, progress and detail reports send on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

object EventReporter {
    private val launchReported = AtomicBoolean(false)
    private val eventReported = AtomicBoolean(false)
    private val stageReported = AtomicBoolean(false)
    private val sessionReported = AtomicBoolean(false)

    /**
     * A JSONException is caught and the partly filled object is still returned, so a failed put
     * never stops the report.
     */
    private fun buildPayload(param: String, tag: Int): JSONObject {
        val obj = JSONObject()
        try {
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), param)
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), tag)
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StatsReporter.isEnabled())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return obj
    }

    fun reportStatus(code: Int, success: Boolean) {
        // The token is the code, then a decoded string, then one of two decoded strings picked by
        // success.
        val token = "${code}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${if (success) StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) else StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        val payload = buildPayload(token, 4)
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload)
    }

    // Reported only once per process.
    fun reportStage(signature: String) {
        // The flag is set before the payload is built and sent, so a later call never resends,
        // even if this attempt fails.
        if (stageReported.compareAndSet(false, true)) {
            val payload = buildPayload(signature, 3)
            AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload)
        }
    }

    fun reportDetail(retries: Int, flag1: Boolean, flag2: Boolean, flag3: Boolean) {
        // For retries 3 and flags true, false, true, the token is 3, a decoded string, then
        // true_false_true.
        val token = "$retries${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${flag1}_${flag2}_${flag3}"
        val payload = buildPayload(token, 6)
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload)
    }

    // Reported only once per process.
    fun reportPage(detail: String) {
        if (eventReported.compareAndSet(false, true)) {
            val payload = buildPayload(detail, 2)
            AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload)
        }
    }

    // Reported only once per process.
    fun reportLaunch() {
        if (launchReported.compareAndSet(false, true)) {
            val event = buildPayload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        }
    }

    fun reportProgress(progress: Int) {
        // The token is a decoded prefix followed by the progress value.
        val token = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${progress}"
        val payload = buildPayload(token, 5)
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload)
    }
}
