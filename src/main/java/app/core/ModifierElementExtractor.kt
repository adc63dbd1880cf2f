package app.core

import androidx.compose.ui.Modifier

/**
 * Reads the node field reflectively; a missing field, wrong type or access error yields null.
 */
internal object ModifierElementExtractor : (Modifier.c_2) -> Modifier.c_2? {
    override fun invoke(node: Modifier.c_2): Modifier.c_2? =
        try {
            ReflectionCache.nodeField.value?.get(node) as? Modifier.c_2
        } catch (t: Throwable) {
            null
        }
}
