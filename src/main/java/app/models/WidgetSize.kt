package app.models

import G0.e_2

sealed class WidgetSize(val label: String) {
    object SmallWidgetSize: WidgetSize("small")
    object MediumWidgetSize: WidgetSize("medium")
    object LargeWidgetSize: WidgetSize("large")

    /**
     * Only medium passes unequal values to e_2.c (320 and 148).
     */
    fun getPixelSize(): Long = when(this) {
        SmallWidgetSize -> e_2.c(148f, 148f)
        MediumWidgetSize -> e_2.c(320f, 148f)
        LargeWidgetSize -> e_2.c(320f, 320f)
    }
}
