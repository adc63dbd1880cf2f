/*
 * Models a span of meal-plan dates and whether each boundary day counts as inside the span. The
 * base class keeps its constructor values and exposes them through open properties, which each
 * subclass overrides with constructor properties or fixed getters. SimplePeriod excludes both
 * ends, CurrentPeriod includes only the start, CategoryPeriod includes both and
 * MealPlanStartPeriod includes only the end. OngoingPeriod and EmptyPeriod take the flags as
 * arguments. Some subclasses also carry extra data, such as categories or reference dates.
 */
package app.mealplan3

import java.time.LocalDate

abstract class MealPlanPeriod(
    private val baseStartDate: LocalDate,
    private val baseEndDate: LocalDate,
    private val baseStartIncluded: Boolean,
    private val baseEndIncluded: Boolean,
) {

    open val startDate: LocalDate
        get() = baseStartDate

    open val endDate: LocalDate
        get() = baseEndDate

    open val isStartIncluded: Boolean
        get() = baseStartIncluded

    open val isEndIncluded: Boolean
        get() = baseEndIncluded


    /**
     * Overrides all four properties with its own constructor values and forwards the same values
     * to the base, so both copies hold the same data.
     */
    class OngoingPeriod(
        override val startDate: LocalDate,
        override val endDate: LocalDate,
        override val isStartIncluded: Boolean,
        override val isEndIncluded: Boolean,
    ) : MealPlanPeriod(startDate, endDate, isStartIncluded, isEndIncluded)


    class SimplePeriod(
        override val startDate: LocalDate,
        override val endDate: LocalDate,
    ) : MealPlanPeriod(startDate, endDate, false, false) {
        override val isStartIncluded: Boolean
            get() = false

        override val isEndIncluded: Boolean
            get() = false
    }


    class CurrentPeriod(
        override val startDate: LocalDate,
        override val endDate: LocalDate,
        val currentDate: LocalDate,
        val firstDayOutsideMealPlan: LocalDate,
    ) : MealPlanPeriod(startDate, endDate, true, false) {
        override val isStartIncluded: Boolean
            get() = true

        override val isEndIncluded: Boolean
            get() = false
    }


    class CategoryPeriod(
        override val startDate: LocalDate,
        override val endDate: LocalDate,
        val categories: ArrayList<CategoryWithIngredients>,
    ) : MealPlanPeriod(startDate, endDate, true, true) {
        override val isStartIncluded: Boolean
            get() = true

        override val isEndIncluded: Boolean
            get() = true
    }


    class MealPlanStartPeriod(
        override val startDate: LocalDate,
        override val endDate: LocalDate,
        val mealPlanStartDate: LocalDate,
    ) : MealPlanPeriod(startDate, endDate, false, true) {
        override val isStartIncluded: Boolean
            get() = false

        override val isEndIncluded: Boolean
            get() = true
    }


    /**
     * Uses the base-class getters, because its parameters are plain arguments rather than
     * properties.
     */
    class EmptyPeriod(
        startDate: LocalDate,
        endDate: LocalDate,
        startIncluded: Boolean,
        endIncluded: Boolean,
    ) : MealPlanPeriod(startDate, endDate, startIncluded, endIncluded) {
        companion object {
            /**
             * EMPTY's dates are fixed to the day this companion object is first initialised. They
             * are not re-read on each use.
             */
            @JvmField
            val EMPTY = EmptyPeriod(
                startDate = LocalDate.now(),
                endDate = LocalDate.now(),
                startIncluded = false,
                endIncluded = false,
            )
        }
    }
}
