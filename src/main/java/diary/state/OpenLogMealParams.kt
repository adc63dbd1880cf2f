/*
 * Bundles a date, meal plan day, AlteTor and offset from today into one value.
 */
package diary.state

import com.veltelio.uniwell.core.common.domain.models.AlteTor
import java.time.LocalDate

data class OpenLogMealParams(
    val currentDate: LocalDate,
    val mealPlanDay: Int,
    val alteTor: AlteTor,
    val daysFromToday: Int
)
