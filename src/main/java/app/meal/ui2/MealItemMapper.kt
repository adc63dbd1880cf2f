package app.meal.ui2

import com.veltelio.uniwell.R

import android.content.Context
import app.meal.schedule.MealTimingUiModel
import app.model2.Meal
import app.ui2.formatTime

/**
 * Maps a meal to its schedule row; the time is formatted here with the given context so the row
 * carries both the raw and the display value.
 */
fun Meal.toDisplayItem(context: Context): MealTimingUiModel {
    val formattedTime = time.formatTime(context)
    return MealTimingUiModel(
        id = id,
        title = title,
        isEnabled = isEnabled,
        time = time,
        formattedTime = formattedTime,
        iconRes = when(type) {
            Meal.MealType.BREAKFAST -> R.drawable.ic_breakfast
            Meal.MealType.LUNCH -> R.drawable.ic_lunch
            Meal.MealType.DINNER -> R.drawable.ic_dinner
            Meal.MealType.FIRST_SNACK -> R.drawable.ic_first_snack
            Meal.MealType.SECOND_SNACK -> R.drawable.ic_second_snack
        },
        iconDescription = when(type) {
            Meal.MealType.BREAKFAST -> "breakfast"
            Meal.MealType.FIRST_SNACK -> "firstSnack"
            Meal.MealType.LUNCH -> "lunch"
            Meal.MealType.SECOND_SNACK -> "secondSnack"
            Meal.MealType.DINNER -> "dinner"
        }
    )
}
