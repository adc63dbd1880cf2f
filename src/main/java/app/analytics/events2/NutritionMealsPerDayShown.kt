/*
 * Reports the nutritionMealsPerDayShown event with the source's analytics string as its single
 * parameter.
 */
package app.analytics.events2

import analytics3.ParamsEvent
import com.veltelio.uniwell.analytics.event.MealPlanSettingsEvents

data class NutritionMealsPerDayShown(
    val source: MealPlanSettingsEvents.Source
) : ParamsEvent("nutritionMealsPerDayShown") {

    /**
     * Typed as a String map and built once with mapOf rather than of.
     */
    override val params: Map<String, String> = mapOf("source" to source.analyticsValue)
}
