/*
 * Analytics event that sends the link source and an optional destination topic as params.
 */
package app.analytics.events2

import analytics3.ParamsEvent
import com.veltelio.uniwell.analytics.event.HelpEvents.ParamValue.SupportLinkSource

data class SupportLinkPressed(
    val source: SupportLinkSource,
    val destination: SupportTopic?
) : ParamsEvent("supportLinkPressed") {
    /**
     * When destination is null, destination?.analyticsValue yields null for that entry.
     */
    override val params
        get() = of(
            "source" to source.analyticsValue,
            "destination" to destination?.analyticsValue
        )
}
