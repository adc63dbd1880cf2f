/*
 * Turns a domain MealTiming into the UIMealTiming shown in the UI. It copies the id, name, enabled
 * flag and raw time, adds the time formatted through the Context, and picks an icon and an
 * analytics label from the AlteTor value.
 */
package app.meal.ui2

import com.veltelio.uniwell.R

import android.content.Context
import app.meal.schedule.UIMealTiming
import app.domain.meal.MealTiming
import app.ui2.formatTime

fun MealTiming.toDisplayItem(context: Context): UIMealTiming {
    // Formatting depends on the Context, which is why this mapper takes one. The raw time is still
    // passed on next to the text.
    val formattedTime = time.formatTime(context)
    return UIMealTiming(
        reminderId = id,
        title = name,
        isEnabled = isEnabled,
        time = time,
        formattedTime = formattedTime,
        iconRes = when(alteTor) {
            MealTiming.AlteTor.BREAKFAST -> R.drawable.ic_breakfast
            MealTiming.AlteTor.LUNCH -> R.drawable.ic_lunch
            MealTiming.AlteTor.DINNER -> R.drawable.ic_dinner
            MealTiming.AlteTor.FIRST_SNACK -> R.drawable.ic_first_snack
            MealTiming.AlteTor.SECOND_SNACK -> R.drawable.ic_second_snack
        },
        analyticsValue = when(alteTor) {
            // Neither when expression has an else branch, so every AlteTor value must be listed. A
            // new value will not compile until it gets both an icon and a label here.
            MealTiming.AlteTor.BREAKFAST -> "breakfast"
            MealTiming.AlteTor.FIRST_SNACK -> "firstSnack"
            MealTiming.AlteTor.LUNCH -> "lunch"
            MealTiming.AlteTor.SECOND_SNACK -> "secondSnack"
            MealTiming.AlteTor.DINNER -> "dinner"
        }
    )
}
