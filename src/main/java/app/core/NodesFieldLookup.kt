/*
 * Gives null when the LayoutNode class is not available or when the field cannot be found or
 * opened. Otherwise the field comes back already made accessible.
 */
package app.core

import java.lang.reflect.Field

/** Locates the LayoutNode's internal `nodes` field via reflection. */
internal object NodesFieldLookup : Function0<Field?> {
    override fun invoke(): Field? {
        val layoutNodeClass = ReflectionCache.layoutNodeClass.value ?: return null
        return try {
            layoutNodeClass.getDeclaredField("nodes").also { f -> f.isAccessible = true }
        } catch (_: Throwable) { null }
    }
}
