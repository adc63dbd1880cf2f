package app.meal.ui

import com.veltelio.uniwell.R

import androidx.compose.runtime.Composer
import app.meal.Meal
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.glance.layout.ColumnScope

class MealColumnLambda(
    val meal: Meal
) : Function3<ColumnScope, Composer, Int, Unit> {
    override operator fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        // A row holding the type and time labels goes above the name.
        a3.B_2.a(
            null, 0, 1,
            rememberComposableLambda(-981206532, composer, MealInfoRowLambda(meal)),
            composer, 3072, 3
        )
        // The name is limited to one line. Flags 3120 mark the size and maxLines as static.
        LabelText(
            meal.name,
            15.0f,
            R.color.widget_on_surface,
            1, composer, 3120, 0
        )
    }
}
