/*
 * Describes what the plan screen shows for a window bounded by a first and second date: an initial
 * placeholder, loading, empty, unavailable, expired, not yet started, a grouped period view or an
 * active day plan. Every state but the initial one passes its first date to the base class, and
 * each of their date overrides also returns that first date, so callers can read the window start
 * without knowing which state they hold. Data-class states compare by their fields, while the
 * period state never equals anything.
 */
package app.mealplan3

import androidx.annotation.DrawableRes
import app.base.UiText
import app.meal.DayMealPlan
import com.veltelio.uniwell.R
import java.time.LocalDate
import java.util.LinkedHashMap
import kotlin.random.Random

sealed class PlanDayState(open val date: LocalDate) {

    /**
     * A Kotlin object is initialised only once, so this date is fixed at that moment and does not
     * advance later.
     */
    data object InitialState : PlanDayState(LocalDate.now())

    /**
     * Defaults allow navigating left but not right, the reverse of NotStartedState's defaults.
     */
    data class ExpiredState(
        val firstDayOutsideMealPlan: LocalDate,
        val firstDate: LocalDate,
        val secondDate: LocalDate,
        val canNavigateLeft: Boolean = true,
        val canNavigateRight: Boolean = false,
    ) : PlanDayState(firstDate) {
        override val date: LocalDate
            get() = firstDate
    }

    class LoadingState(
        firstDate: LocalDate,
        secondDate: LocalDate,
        canNavigateLeft: Boolean,
        canNavigateRight: Boolean,
    ) : PlanDayState(firstDate) {
        override val date: LocalDate = firstDate
    }

    class EmptyState(
        firstDate: LocalDate,
        secondDate: LocalDate,
        canNavigateRight: Boolean,
    ) : PlanDayState(firstDate) {
        override val date: LocalDate = firstDate
    }

    class UnavailableState(
        firstDate: LocalDate,
        secondDate: LocalDate,
        canNavigateRight: Boolean,
    ) : PlanDayState(firstDate) {
        override val date: LocalDate = firstDate
    }

    data class NotStartedState(
        val title: UiText = UiText.Resource(R.string.panel_expiration_dialog_future_title),
        val subTitle: UiText = UiText.Resource(R.string.panel_expiration_dialog_future_subtitle),

        @DrawableRes val imageResId: Int = R.drawable.ill_calendar,
        val mealPlanStartDate: LocalDate,
        val firstDate: LocalDate,
        val secondDate: LocalDate,
        val canNavigateLeft: Boolean = false,
        val canNavigateRight: Boolean = true,
    ) : PlanDayState(firstDate) {
        override val date: LocalDate
            get() = firstDate
    }

    /**
     * The LinkedHashMap keeps meal types in insertion order whenever the groups are iterated.
     */
    data class PeriodState(
        val groupDataMap: LinkedHashMap<MealType, MealPlanGroupData>,
        val firstDate: LocalDate,
        val secondDate: LocalDate,
        val canNavigateLeft: Boolean,
        val canNavigateRight: Boolean,
    ) : PlanDayState(firstDate) {
        override val date: LocalDate
            get() = firstDate

        // Never equal to another state, so every new instance is treated as a change.
        override fun equals(other: Any?): Boolean = false

        /**
         * Returns a new random number on each call, which agrees with equals never matching but
         * means the hash is not stable for the same instance.
         */
        override fun hashCode(): Int = Random.nextInt()
    }

    /**
     * Generated equality compares every field, including the day plan and all four flags.
     */
    data class ActivePlanState(
        val plan: DayMealPlan,
        val showMealPlanExpirationBanner: Boolean,
        val isLogAvailable: Boolean,
        val isRiskLabelHelpAvailable: Boolean,
        val firstDate: LocalDate,
        val secondDate: LocalDate,
        val canNavigateLeft: Boolean,
        val canNavigateRight: Boolean,
    ) : PlanDayState(firstDate) {
        override val date: LocalDate
            get() = firstDate
    }
}
