/*
 * Wraps a WidgetSizeCard call as a function object taking a Composer and change flags, and holds
 * the size and text sizes it passes on.
 */
package app.meal.ui

import androidx.compose.runtime.Composer
import app.models.WidgetSize
import androidx.compose.runtime.updateChangedFlags

class WidgetSizeLambda(
    val widgetSize: WidgetSize,
    val effectiveLabelSizeSp: Float,
    val effectiveTitleSizeSp: Float,
    val eatingTime: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is not used. eatingTime with its low bit set goes through
        // updateChangedFlags instead, so 4 becomes 5.
        val `$changed` = updateChangedFlags(eatingTime or 1)
        WidgetSizeCard(
            widgetSize,
            effectiveLabelSizeSp,
            effectiveTitleSizeSp,
            composer,
            `$changed`
        )
    }
}
