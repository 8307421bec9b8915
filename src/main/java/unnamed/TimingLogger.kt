/*
 * Measures gaps between successive log calls. The first call only records a start time. Each later
 * call bumps a counter and composes a message with the milliseconds since the previous call.
 */
package unnamed

object TimingLogger {
    @JvmField
    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var callCount = 1
    private var lastTimeMillis = 0L

    fun log(content: String) {
        val currentTime = System.currentTimeMillis()
        if (lastTimeMillis == 0L) {
            lastTimeMillis = currentTime
            // message is built but not emitted
            val message = content + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // The counter starts at 1, so the second call is numbered 2. Calls at 100 and 350 ms give
        // a gap of 250.
        callCount++
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + callCount + "," + content + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (currentTime - lastTimeMillis)
        lastTimeMillis = currentTime
    }
}
