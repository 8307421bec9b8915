/*
 * Keeps a launch-usage record and a boolean flag in the MMKV instance named by storeId, with the
 * record stored as a fastjson string under recordKey. recordLaunch loads the record or starts a
 * new one, updates its counters and timestamp, and writes it back. If MMKV gives no instance,
 * writes are skipped and reads return null or false.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

object UsageStore {
    private val storeId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val recordKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val flagKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private fun saveRecord(record: UsageRecord) {
        val mmkv = MMKV.mmkvWithID(storeId) ?: return
        mmkv.encode(recordKey, JSON.toJSONString(record))
    }

    fun readFlag(): Boolean = MMKV.mmkvWithID(storeId)?.decodeBool(flagKey, false) ?: false

    fun loadRecord(): UsageRecord? {
        return MMKV.mmkvWithID(storeId)?.let { kv ->
            try {
                val raw = kv.decodeString(recordKey, "")
                // An empty stored value yields null, and a parse error is caught below and also
                // yields null.
                if (!TextUtils.isEmpty(raw)) JSON.parseObject(raw, UsageRecord::class.java) else null
            } catch (e: Exception) {
                null
            }
        }
    }

    // Counts today's launches (reset on a new day) and all launches, then stores the record.
    fun recordLaunch() {
        val record = loadRecord() ?: UsageRecord()
        val today = record.launchesToday
        val total = record.totalLaunches
        val lastTs = record.lastLaunchTime
        // With five launches recorded earlier today this gives 6, but if the last launch was
        // yesterday it restarts at 1.
        record.launchesToday = if (DateUtils.isToday(lastTs)) today + 1 else 1
        record.totalLaunches = total + 1
        // The timestamp is replaced only after the isToday check, so that check sees the previous
        // launch time.
        record.lastLaunchTime = System.currentTimeMillis()
        saveRecord(record)
    }

    fun setFlag(value: Boolean) {
        val mmkv = MMKV.mmkvWithID(storeId) ?: return
        mmkv.encode(flagKey, value)
    }
}
