/*
 * Returns the LayoutNode class, touching its Companion along the way, or null if anything in the
 * block throws.
 */
package app.core

import androidx.compose.ui.node.LayoutNode
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object LayoutNodeClassLookup : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? =
        runCatching {
            LayoutNode::class.java.also { LayoutNode.Companion }
        }.getOrNull()
}
