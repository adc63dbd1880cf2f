/*
 * Resolves a modifier node to the draw node it stands for by reading framework internals through
 * reflection. It returns null wherever a lookup fails or no draw node is found. Only the companion
 * function does work here.
 */
package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.DrawModifierNode

internal class ComposeNodeResolver(
    private val logger: DiagnosticLogger,
    private val viewCache: ViewCache,
    private val nodeCache: NodeCache,
    ) {
    companion object {
        @JvmStatic
        fun unwrapBackwardsCompatNode(
            element: Modifier.Node,
        ): DrawModifierNode? {
            var result: Modifier.Node? = element
            if (element is DrawModifierNode) {
                if (element.node::class.java.simpleName == "BackwardsCompatNode") {
                    // If the kind set of a BackwardsCompatNode cannot be read, the value is null
                    // and fails the check below, so the node is dropped. A set of 5 (draw plus
                    // another bit) is dropped too, because the test is for exact equality.
                    val kindSet =
                        runCatching {
                            ReflectionCache.modifierNodeKindSetField.value?.get(element.node) as? Int
                        }.getOrNull()
                    // 4 is the kind-set bit of draw nodes
                    if (kindSet != 4) {
                        result = null
                    }
                }
                return result as DrawModifierNode?
            } else if (element is DelegatingNode) {
                // A delegating node is followed through its one traversable child. The function
                // recurses until it reaches a draw node or a dead end.
                val next =
                    runCatching {
                        ReflectionCache.traversableChildField.value?.get(
                            element,
                        ) as? Modifier.Node
                    }.getOrNull()
                if (next != null) {
                    return unwrapBackwardsCompatNode(next)
                }
            }
            return null
        }
    }
}
