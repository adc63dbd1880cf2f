/*
 * Holds the source labels for meal plan builder events. Each Source constant stores a string that
 * toString returns, so using a constant as a string gives that label, for example
 * "DiaryBannerMenu".
 */
package com.veltelio.uniwell.analytics.event

object MealPlanBuilderEvents {

    enum class Source(private val value: String) {
        MealPlanBannerButton("MealPlanBannerButton"),
        MealPlanPlusButton("MealPlanPlusButton"),
        DiaryBannerMenu("DiaryBannerMenu"),
        MealPlanEmptyState("MealPlanEmptyState"),
        MealPlanStart("MealPlanStart"),
        BuilderOverview("BuilderOverview");

        override fun toString() = value
    }
}
