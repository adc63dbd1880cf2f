/*
 * Pairs ModifierData with a DrawModifierNode that may be null.
 */
package app.core

import androidx.compose.ui.node.DrawModifierNode

internal data class ModifierNodeData(
    val modifierData: ModifierData,
    val drawModifierNode: DrawModifierNode?,
)
