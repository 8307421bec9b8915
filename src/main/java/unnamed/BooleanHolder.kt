/*
 * Holds one process-wide nullable Boolean, and whenValueSet runs its callback only when a non-null
 * value is stored.
 */
package unnamed

object BooleanHolder {
    private var value: Boolean? = null

    fun setValue(value: Boolean?) {
        this.value = value
    }

    fun whenValueSet(doWhenValueSet: (Boolean) -> Unit) {
        value?.let {
            doWhenValueSet.invoke(it)
        }
    }

    fun getValue(): Boolean? {
        return value
    }
}
