/*
 * Caches one string value in memory and in an MMKV store, and starts an ARouter navigation that
 * carries pendingRoute. getValue fills the cache from storage when it is empty, and saveValue
 * writes non-empty values to both. observe fills them from the component provider's environment
 * when both are empty. One shared instance is built through SingletonHolder.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class RouteHolder private constructor() {

    /**
     * navigateToPendingRoute reads this when it is called and skips navigation while it is empty.
     */
    var pendingRoute: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    val initialized = AtomicBoolean(false)
    private var cachedValue: String = ""

    // 安全地获取当前值
    private fun readCurrentValue(): String {
        // A null environment becomes an empty string, which saveValue then ignores.
        return ComponentManager.instance.componentProvider.environment ?: ""
    }

    // 以当前值回调监听器，必要时先从组件读取
    fun observe(listener: (String) -> Unit) {
        // The provider is read only when both the cache and storage are empty, and the listener
        // may still receive an empty string.
        if (getValue().isEmpty()) {
            saveValue(readCurrentValue())
        }
        listener.invoke(getValue())
    }

    // 移除观察者
    fun removeListener(listener: (String) -> Unit) {
        listeners.remove(listener)
    }

    // 导航到待处理的路由
    fun navigateToPendingRoute() {
        if (pendingRoute.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pendingRoute)
                .navigation()
        }
    }

    // 存储配置值
    fun saveValue(value: String) {
        // Empty input is dropped, so this method never clears an existing cached or stored value.
        if (value.isNotEmpty()) {
            cachedValue = value
            MMKVManager.getInstance().getMmkv(storeName).encode(valueKey, value)
        }
    }

    // 获取缓存的配置值
    fun getValue(): String {
        // While the cache is empty, each call reads storage again until a non-empty value is found
        // or saved.
        if (cachedValue.isEmpty()) {
            cachedValue = MMKVManager.getInstance().getMmkv(storeName)
                .decodeString(valueKey, ""
                ) ?: ""
        }
        return cachedValue
    }

    object SingletonHolder {
        val holder: RouteHolder = RouteHolder()
    }

    // 单例模式
    companion object {
        @JvmField
        val storeName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val valueKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmStatic
        val instance: RouteHolder = SingletonHolder.holder
    }
}
