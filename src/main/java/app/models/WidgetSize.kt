package app.models

import androidx.compose.ui.unit.DpSize

sealed class WidgetSize(val label: String) {
    object SmallWidgetSize: WidgetSize("small")
    object MediumWidgetSize: WidgetSize("medium")
    object LargeWidgetSize: WidgetSize("large")

    /**
     * Only medium passes unequal values to DpSize (320 and 148).
     */
    fun getPixelSize(): Long = when(this) {
        SmallWidgetSize -> DpSize(148f, 148f)
        MediumWidgetSize -> DpSize(320f, 148f)
        LargeWidgetSize -> DpSize(320f, 320f)
    }
}
