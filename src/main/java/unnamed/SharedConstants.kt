/*
 * Holds a single shared label string, computed once when the object is first accessed.
 */
package unnamed

object SharedConstants {
    @JvmField
    val label: String = IiIIii.iIiil1(byteArrayOf(), byteArrayOf())
}
