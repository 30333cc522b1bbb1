package router.internal

import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IInterceptor

/**
 * ARouter's registries as the router code reads them (ARouter keeps them in its package-private
 * Warehouse): the interceptors in priority order, and the provider routes by class name.
 */
object InterceptorRegistry {
    /**
     * The class is looked up once, on first use; a missing Warehouse class fails that first use.
     */
    private val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")

    @JvmStatic
    val interceptors: List<IInterceptor>
        get() = read("interceptors")

    @JvmStatic
    val interceptorClasses: Map<String, RouteMeta>
        get() = read("providersIndex")

    @Suppress("UNCHECKED_CAST")
    private fun <T> read(name: String): T {
        val field = warehouse.getDeclaredField(name)
        // The Warehouse fields are not public, so access checks must be lifted.
        field.isAccessible = true
        // The receiver is null because the fields are static. The cast is unchecked, so a wrong
        // type only fails where the value is used.
        return field.get(null) as T
    }
}
