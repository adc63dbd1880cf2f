package app.core

import java.lang.ref.WeakReference

/**
 * Holds the modifier hash codes of a Compose node and a weak reference to its children.
 *
 * @param modifierHashCodes Hash codes of the applied modifiers.
 * @param childrenRef Weak reference to the node's children.
 */
data class ComposeNodeData(
    val modifierHashCodes: ArrayList<Int>,
    val childrenRef: WeakReference<Any?>,
)
