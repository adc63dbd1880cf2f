/*
 * Maps each listed meal type to its display string resource. Any other AlteTor value returns null,
 * so callers must handle a missing label.
 */
package mealtype

import androidx.annotation.StringRes
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor

@StringRes
fun AlteTor.toStringResId(): Int? {
    return when (this) {
        AlteTor.Breakfast -> R.string.meal_type_breakfast
        AlteTor.Dinner -> R.string.meal_type_dinner
        AlteTor.Lunch -> R.string.meal_type_lunch
        AlteTor.Snack -> R.string.meal_type_snack
        AlteTor.ExtraMeal -> R.string.meal_type_extra_meal
        else -> null
    }
}
