package app.content

import app.monetization2.FlowName
import app.monetization2.FlowScreen

/**
 * Weight input block: the current or the target weight, with the error texts of its metric and
 * imperial fields and its analytics.
 */
data class UserWeight(
    val weightMetricSettings: WeightMetricSettingsBuilder,
    val weightImperialSettings: WeightMetricSettingsBuilder,
    val analytics: FlowScreen?,
    val analyticsUserProperty: FlowName?,
    val errorAnalytics: FlowScreen?,
    val weightType: WeightType,
    val unitSystemAnalytics: FlowScreen?,
) : ContentBlock {

    /** The text shown when the entered weight is not accepted. */
    class WeightMetricSettingsBuilder(val errorText: String)

    enum class WeightType { Current, Target }
}
