/*
 * Sends a statistics report for an integer id only when that id is larger than the highest id
 * already reported successfully. The highest id is kept both in memory and in MMKV. report
 * compares the id with loadCachedReportId, then hands it to StatisticNetModel with success and
 * error callbacks. Only the success path calls saveCachedReportId, so a failed report leaves the
 * cache unchanged and the same id can be sent again. cachedReportId is state shared by this
 * singleton and is read from MMKV lazily, on first need.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object StatisticsReporter {
    @JvmField
    val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val prefKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    const val STATUS_UNKNOWN = -1
    const val STATUS_ERROR = -2
    const val STATUS_TIMEOUT = -3
    const val STATUS_CANCELLED = -4
    // -5 表示尚未从 MMKV 加载
    private var cachedReportId: Int = -5

    /**
     * 上报失败回调
     */
    private fun onReportError(v: Int, volleyError: VolleyError) {
        val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + v
    }

    /**
     * 加载本地缓存的上报ID
     */
    private fun loadCachedReportId(): Int {
        var result = cachedReportId
        if (result == -5) {
            // 从 MMKV 加载
            val mmkv = MMKV.defaultMMKV()
            // The fallback is -5 when there is no default MMKV instance or the key is absent. The
            // field then stays at -5, so every later call reads MMKV again until an id is saved.
            result = mmkv?.getInt(prefKey, -5) ?: -5
            cachedReportId = result
        }
        return result
    }

    /**
     * 上报成功回调
     */
    private fun onReportSuccess(v: Int, jSONObject: JSONObject) {
        // The id stored is the one that was sent, not a value from the response JSON. A later
        // report therefore needs a strictly larger id.
        val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + v
        // 更新缓存并持久化到 MMKV
        saveCachedReportId(v)
    }

    /**
     * 保存上报ID到缓存和持久化存储
     */
    private fun saveCachedReportId(v: Int) {
        // Memory is updated first, so later calls in this process see the new id even if there is
        // no default MMKV instance and nothing is persisted.
        cachedReportId = v
        val mmkv = MMKV.defaultMMKV()
        mmkv?.putInt(prefKey, v)
        val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + v
    }

    /**
     * 上报统计信息
     * @param v 上报ID
     */
    fun report(v: Int) {
        // Example: with cached id 3, report(3) is skipped and report(4) is sent. After that report
        // succeeds the cache becomes 4, so report(4) is then skipped too. The first cache read
        // here may trigger the MMKV load.
        val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + v + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadCachedReportId()

        // 仅当新ID大于缓存ID时才上报
        if (v <= loadCachedReportId()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // This catch covers only exceptions thrown while getting the model or starting the
            // request. Failures of the request itself arrive through the error callback, which
            // does not touch the cache.
            try {
                StatisticNetModel.Companion.getInstance().report(
                    v,
                    { jSONObject -> onReportSuccess(v, jSONObject) },
                    { volleyError -> onReportError(v, volleyError) }
                )
            } catch (e: Exception) {
                e.stackTrace
                val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e
            }
        }
    }
}
