/*
 * Finds the getRoot method on the cached holder class, or yields null when that class is absent.
 */
package app.core

import reflection.findMethod

internal object RootFieldAccessor : Function0<Any?> {

    override fun invoke(): Any? = ReflectionCache.rootHolderClass.value?.let { findMethod(it, "getRoot") }
}
