/*
 * Logs that the follow-meal-plan feedback screen is shown, then puts a new
 * FollowMealPlanFeedbackFragment inside the given dialog; being a suspend (Unit) -> Unit, it fits
 * any slot that takes such a callback.
 */
package app.dynamicmeals.dialog

import analytics.Analytics
import app.mealplan5.FollowMealPlanFeedbackFragment
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.rensafen.dialog.RensaFenDialog

internal class ObserveViewModelStep1(
    private val dialog: RensaFenDialog
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        Analytics.AnalyticsLogger.log(dialog.analytics, Event.FollowMealPlanFeedbackShown)
        dialog.showChildFragment(FollowMealPlanFeedbackFragment())
    }
}
