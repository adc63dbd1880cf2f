package app.content

import app.monetization2.FlowName
import app.monetization2.FlowScreen

/**
 * Data class representing user age settings and related configurations.
 *
 * @param settings The age settings.
 * @param analytics A block of screen analytics data. Nullable.
 * @param analyticsUserProperty A block of flow name user property. Nullable.
 * @param errorAnalytics A block of error screen analytics data. Nullable.
 */
data class UserAge(
    val settings: AgeSettings,
    val analytics: FlowScreen?,
    val analyticsUserProperty: FlowName?,
    val errorAnalytics: FlowScreen?,
): ContentBlock {
    /**
     * The text shown when the entered age is not accepted.
     */
    class AgeSettings(val errorText: String)
}
