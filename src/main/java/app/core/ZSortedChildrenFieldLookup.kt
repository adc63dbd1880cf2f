/*
 * Finds the declared _zSortedChildren field on a reflection target class and makes it accessible,
 * returning null when no class is set or the lookup or access fails.
 */
package app.core

import java.lang.reflect.Field

object ZSortedChildrenFieldLookup : () -> Field? {
    override fun invoke(): Field? {
        val ownerClass = ReflectionTargets.zSortedChildrenOwnerClass ?: return null
        return runCatching {
            ownerClass
                .getDeclaredField("_zSortedChildren")
                .also { it.isAccessible = true }
        }.getOrNull()
    }
}
