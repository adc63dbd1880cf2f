package app.meal.ui

import com.veltelio.uniwell.R

import androidx.compose.runtime.Composer
import app.meal.Meal
import app.models.WidgetSize
import androidx.glance.layout.RowScope

class MealInfoRowLambda(
    val meal: Meal
) : Function3<RowScope, Composer, Int, Unit> {
    override operator fun invoke(row: RowScope, composer: Composer, changed: Int) {
        val widgetSize = WidgetSize.LargeWidgetSize
        // Flags 390 (6+384) mark the widget size and label size as static. The color is treated as
        // supplied.
        AlteTorLabel(
            widgetSize,
            meal.alteTor,
            11.0f,
            R.color.widget_secondary_text,
            composer, 390, 0
        )
        // Flags 48 mark the label size as static. The eating time is compared at runtime.
        EatingTimeLabel(
            meal.eatingTime,
            11.0f,
            R.color.widget_secondary_text,
            composer, 48, 0
        )
    }
}
