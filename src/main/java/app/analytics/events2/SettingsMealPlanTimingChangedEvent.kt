/*
 * Defines an analytics event for a meal plan timing change in settings. Its params hold the
 * source's analyticsValue and the minute difference.
 */
package app.analytics.events2

import analytics3.ParamsEvent
import com.veltelio.uniwell.analytics.event.NotificationsEvents.ParamValue.Source

class SettingsMealPlanTimingChangedEvent(
    source: Source,
    minuteDifference: Int
) : ParamsEvent(name = "settingsMealPlanTimingChanged") {

    override val params: Map<String, Any> = mapOf(
        "source" to source.analyticsValue,
        "minuteDifference" to minuteDifference
    )
}
