/*
 * Emits a meal's type label and its eating-time label one after the other for the large widget's
 * list, both at 11 sp in the secondary text colour.
 */
package app.meal.ui

import com.veltelio.uniwell.R
import androidx.compose.runtime.Composable
import app.models.WidgetSize
import widgetmodel.WidgetMeal

class MealInfoRowLambda(
    val meal: WidgetMeal
) {
    @Composable
    fun Content() {
        // The size is fixed to large, so AlteTorLabel never applies its 60 dp width here, however
        // long the type text is.
        val widgetSize = WidgetSize.LargeWidgetSize
        AlteTorLabel(
            widgetSize,
            meal.alteTor,
            11.0f,
            R.color.widget_secondary_text
        )
        EatingTimeLabel(
            meal.eatingTime,
            11.0f,
            R.color.widget_secondary_text
        )
    }
}
