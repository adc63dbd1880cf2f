package app.core

import app.reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Looks up getZSortedChildren on the cached class through MethodLookup, yielding null when that
 * class is unavailable.
 */
internal object ZSortedChildrenLookup : () -> Method? {
    override fun invoke(): Method? {
        val kClass: Class<*>? = ReflectionCache.zSortedChildrenClass.value
        return if (kClass != null) MethodLookup.find(
            kClass, "getZSortedChildren"
        ) else {
            null
        }
    }

}
