/*
 * Exposes one decoded preference key as a Java-visible static field.
 */
package unnamed

class PrefKeys {
    companion object {
        @JvmField
        val prefKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
