/*
 * Picks the meal title string resource for each AlteTor. Because the when is used as an
 * expression, it must be exhaustive, so a new AlteTor value will not compile until it gets a
 * branch here.
 */
package mealtitle

import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor

/** Title string of an eating type; Unknown has none. */
fun mealTitleRes(alteTor: AlteTor): Int? = when (alteTor) {
    AlteTor.Breakfast -> R.string.meal_type_breakfast
    AlteTor.Snack -> R.string.meal_type_snack
    AlteTor.Lunch -> R.string.meal_type_lunch
    AlteTor.Dinner -> R.string.meal_type_dinner
    AlteTor.ExtraMeal -> R.string.meal_type_extra_meal
    AlteTor.Unknown -> null
}
