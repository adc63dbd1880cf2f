/*
 * Renders one meal entry for the large widget's list: a row holding its type and time labels from
 * MealInfoRowLambda, then the meal name on a single line at 15 sp in the on-surface colour.
 */
package app.meal.ui

import com.veltelio.uniwell.R
import androidx.compose.runtime.Composable
import androidx.glance.layout.Row
import widgetmodel.WidgetMeal

class MealColumnLambda(
    val meal: WidgetMeal
) {
    @Composable
    fun Content() {
        Row {
            MealInfoRowLambda(meal).Content()
        }
        // The name is limited to one line.
        LabelText(
            meal.name,
            15.0f,
            R.color.widget_on_surface,
            1
        )
    }
}
