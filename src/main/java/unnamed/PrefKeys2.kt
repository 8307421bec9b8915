/*
 * Exposes one prefix string as a Java-visible static field, decoded once when PrefKeys2 is loaded.
 */
package unnamed

class PrefKeys2 {
    companion object {
        @JvmField
        val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
