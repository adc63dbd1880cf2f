package app.mealplan3

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

/**
 * Arguments of one day page of the meal plan, stored under "meal_plan_day_fragment".
 */
@Parcelize
data class MealPlanDayArgs(val dayModel: DateRange) : Parcelable {
    val startDate: LocalDate
        get() = dayModel.startDate
}
