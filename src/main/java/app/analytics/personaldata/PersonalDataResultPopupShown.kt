package app.analytics.personaldata

import analytics3.ParamsEvent

data class PersonalDataResultPopupShown(
    val failureReason: FailureReason?,
) : ParamsEvent(
    name = "personalDataResultPopupShown",
) {
    /**
     * A null failureReason means success, and then no reason is sent (of drops null values).
     */
    override val params: Map<String, Any> = of(
        "result" to if (failureReason != null) "failure" else "success",
        "reason" to failureReason?.getAnalyticsValue(),
    )

    /**
     * The analytics value can differ from the constant name: RateLimitExceeded is sent as
     * tryInXDays.
     */
    enum class FailureReason(private val analyticsValue: String) {
        NoInternet("noInternet"),
        SomethingWentWrong("somethingWentWrong"),
        RateLimitExceeded("tryInXDays");

        fun getAnalyticsValue() = analyticsValue
    }
}
