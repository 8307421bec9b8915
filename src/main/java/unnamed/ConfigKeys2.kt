/*
 * Exposes three decoded strings as static Java fields, each computed once by StringDecoder.decode.
 */
package unnamed

class ConfigKeys2 {
    companion object {
        @JvmField
        val storeName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val valueKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val tagKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
