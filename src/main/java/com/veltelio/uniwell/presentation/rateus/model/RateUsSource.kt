/*
 * Lists the places a rate-us flow can start from, each with a fixed analyticValue string.
 */
package com.veltelio.uniwell.presentation.rateus.model

enum class RateUsSource(val analyticValue: String) {
    Diary("diary"), Learn("learn"), Fasting("fasting"), MealPlan("mealPlan"), Settings("settings"), SupportBanner("supportBanner"), SupportPopup("supportPopup")
}
