/*
 * Defines three widget sizes as singletons with text labels, and getPixelSize maps each one to
 * fixed dp dimensions.
 */
package app.models

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

sealed class WidgetSize(val label: String) {
    object SmallWidgetSize: WidgetSize("small")
    object MediumWidgetSize: WidgetSize("medium")
    object LargeWidgetSize: WidgetSize("large")

    /**
     * Only medium passes unequal values to DpSize (320 and 148).
     */
    fun getPixelSize(): DpSize = when(this) {
        /**
         * The when is an exhaustive expression over the sealed objects, so adding a size fails to
         * compile until it gets a branch here.
         */
        SmallWidgetSize -> DpSize(148.dp, 148.dp)
        MediumWidgetSize -> DpSize(320.dp, 148.dp)
        LargeWidgetSize -> DpSize(320.dp, 320.dp)
    }
}
