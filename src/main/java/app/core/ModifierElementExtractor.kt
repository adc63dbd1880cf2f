/*
 * Reads a Modifier.Node from a reflected field of a node; a missing field, another type or any
 * error gives null.
 */
package app.core

import androidx.compose.ui.Modifier

internal object ModifierElementExtractor : (Modifier.Node) -> Modifier.Node? {
    override fun invoke(node: Modifier.Node): Modifier.Node? =
        try {
            ReflectionCache.nodeField.value?.get(node) as? Modifier.Node
        } catch (t: Throwable) {
            null
        }
}
