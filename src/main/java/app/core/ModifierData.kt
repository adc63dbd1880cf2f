/*
 * Bundles a Compose modifier's info with a hash code and, when present, its inspectable value and
 * graphics layer scope, with data class equality over all four.
 */
package app.core

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.ModifierInfo
import androidx.compose.ui.platform.InspectableValue

data class ModifierData(
    val info: ModifierInfo,
    val hashCode: Int,
    val inspectableValue: InspectableValue?,
    val graphicsLayerScope: GraphicsLayerScope?
)
