/*
 * Continue-button handler: tracks DialogEvent, then dismisses the fragment, which triggers its
 * onDismiss flow completion.
 */
package recipe.listeners

import analytics.Analytics
import app.analytics.model.DialogEvent

class TermsDismissLambda(
    val onTermsClick: TermsDialogFragment
) : () -> Unit {
    override fun invoke() {
        Analytics.AnalyticsLogger.track(
            this.onTermsClick.analytics,
            DialogEvent
        )
        onTermsClick.dismiss()
    }
}
