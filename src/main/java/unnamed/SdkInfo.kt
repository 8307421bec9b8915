/*
 * Holds a single decoded tag string in its companion object.
 */
package unnamed

class SdkInfo {
    companion object {
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
