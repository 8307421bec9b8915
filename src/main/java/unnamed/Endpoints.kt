/*
 * Provides four URL strings as static fields, each decoded by StringDecoder.decode once, when the
 * Endpoints object is first accessed.
 */
package unnamed

object Endpoints {
    @JvmField
    val configUrl = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val statsUrl = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val logUrl = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val reportUrl = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
