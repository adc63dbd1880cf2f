package app.content

import app.monetization2.FlowName
import app.monetization2.FlowScreen

/**
 * Data class representing user height settings and related configurations.
 *
 * @param metric The metric settings.
 * @param imperialSettings The imperial settings.
 * @param analytics A block of screen analytics data.
 * @param analyticsUserProperty A block of flow name user property.
 * @param unitSystemAnalytics A block of unit system screen analytics.
 * @param errorAnalytics A block of error screen analytics data.
 **/
data class UserHeight(
    val metric: MetricSettings,
    val imperialSettings: ImperialSettings,
    val analytics: FlowScreen?,
    val analyticsUserProperty: FlowName?,
    val unitSystemAnalytics: FlowScreen?,
    val errorAnalytics: FlowScreen?
): ContentBlock {
    /**
     * The text shown when the entered value is not accepted.
     */
    class MetricSettings(val errorText: String)

    /**
     * Feet and inches, each with its own error text.
     */
    class ImperialSettings(val feet: MetricSettings, val inches: MetricSettings)
}
