/*
 * Logs the final follow-meal-plan event, then shows a FollowMealPlanFinalFragment in the dialog
 * whose arguments carry "recalculate" set to true.
 */
package app.dynamicmeals.dialog

import androidx.core.os.bundleOf
import analytics.Analytics
import app.mealplan5.FollowMealPlanFinalFragment
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.rensafen.dialog.RensaFenDialog

internal class ObserveViewModelStep4(
    private val dialog: RensaFenDialog
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        Analytics.AnalyticsLogger.log(dialog.analytics, Event.FollowMealPlanFinalShown)
        // The arguments are set in apply, so they are already in place when the fragment is handed
        // to showChildFragment.
        dialog.showChildFragment(FollowMealPlanFinalFragment().apply {
            arguments = bundleOf(
                "recalculate" to true
            )
        })
    }
}
