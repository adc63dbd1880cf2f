/*
 * Analytics event whose only param is the analytics value of the source tab.
 */
package app.analytics.events2

import analytics3.ParamsEvent

data class SupportBannerPressed(
    val source: NavigationTab
) : ParamsEvent("supportBannerPressed") {
    override val params
        get() = mapOf("source" to source.analyticsValue)
}
