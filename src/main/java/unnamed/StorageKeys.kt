/*
 * Exposes a decoded storage name and key as static fields for Java callers.
 */
package unnamed

class StorageKeys {
    companion object {
        @JvmField
        val storageName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val storageKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
