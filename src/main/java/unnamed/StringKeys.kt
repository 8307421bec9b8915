/*
 * Holds five decoded key strings as static fields for Java callers; each is decoded once when the
 * object is first accessed.
 */
package unnamed

object StringKeys {
    @JvmField
    val typeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val labelKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val valueKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val nameKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val sourceKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
