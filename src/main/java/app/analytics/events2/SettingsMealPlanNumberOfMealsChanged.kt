/*
 * Reports a change in the number of meals with the source string and the nullable old and new
 * group strings. Data class equality covers all three constructor fields.
 */
package app.analytics.events2

import analytics3.ParamsEvent
import com.veltelio.uniwell.analytics.event.MealPlanSettingsEvents

data class SettingsMealPlanNumberOfMealsChanged(
    val source: MealPlanSettingsEvents.Source,
    val oldAlteTorGroup: String?,
    val newAlteTorGroup: String?
) : ParamsEvent("settingsMealPlanNumberOfMealsChanged") {

    /**
     * Built once at construction, so later reads return the same map.
     */
    override val params = of(
        "source" to source.analyticsValue,
        "oldAlteTorGroup" to oldAlteTorGroup,
        "newAlteTorGroup" to newAlteTorGroup
    )
}
