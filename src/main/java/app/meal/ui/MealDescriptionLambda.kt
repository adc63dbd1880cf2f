package app.meal.ui

import androidx.compose.runtime.Composer
import app.meal.Meal
import androidx.compose.runtime.updateChangedFlags

class MealDescriptionLambda(
    val meal: Meal,
    val eatingTime: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Restart the group with its own flags marked as forced.
        val `$changed` = updateChangedFlags(eatingTime or 1)
        MealDetails(meal, composer, `$changed`)
    }
}
