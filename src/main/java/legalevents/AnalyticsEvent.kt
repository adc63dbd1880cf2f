package legalevents

import analytics3.ParamsEvent

/** A legal document (policy or terms) opened from a screen of the app. */
class AnalyticsEvent(
    val policy: PolicyType,
    val view: EventScreen,
) : ParamsEvent("policyViewed") {
    override val params: Map<String, Any>
        get() = of(
            "policy" to policy.analyticsValue,
            "screen" to view.analyticsValue
        )
}
