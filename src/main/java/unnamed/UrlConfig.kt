/*
 * Builds service URLs by joining a prefix from DeviceInfoHelper.getPrefix, selected by
 * DebugFlags.isDebug(), with a decoded suffix. header is decoded without any prefix.
 */
package unnamed

object UrlConfig {
    val header = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * These values are computed once, when UrlConfig is first accessed. The debug flag is read at
     * that moment, and later changes to it do not alter these URLs.
     */
    val apiUrl = DeviceInfoHelper.getPrefix(DebugFlags.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val logUrl = DeviceInfoHelper.getPrefix(DebugFlags.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val reportUrl = DeviceInfoHelper.getPrefix(DebugFlags.isDebug()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
