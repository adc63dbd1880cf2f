/*
 * Analytics source values for the notifications events, sent as analyticsValue.
 */
package com.veltelio.uniwell.analytics.event

object NotificationsEvents {
    object ParamValue {
        enum class Source(val analyticsValue: String) {
            MEAL_PLAN_SETTINGS("mealPlanSettings"),
            SETTINGS("settings")
        }
    }
}
