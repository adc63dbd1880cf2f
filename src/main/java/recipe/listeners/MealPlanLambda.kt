/*
 * Click handler that tracks ScreenEvent through the owning fragment's analytics, then opens the
 * dialog data's updateUrl with the supplied UriHandler.
 */
package recipe.listeners

import androidx.compose.ui.platform.UriHandler
import analytics.Analytics
import app.analytics.model.ScreenEvent

class MealPlanLambda(
    val f: TermsDialogFragment,
    val uriHandler: UriHandler
) : () -> Unit {
    override fun invoke() {
        Analytics.AnalyticsLogger.track(
            this.f.analytics,
            ScreenEvent
        )
        uriHandler.openUri(this.f.data.updateUrl)
    }
}
