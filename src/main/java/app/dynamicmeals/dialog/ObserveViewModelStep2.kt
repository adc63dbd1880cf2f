/*
 * Logs the try-new-meal-plan event before showing a fresh TryNewMealPlanFragment in the dialog;
 * the Unit argument is ignored, so each call repeats both steps.
 */
package app.dynamicmeals.dialog

import analytics.Analytics
import app.mealplan5.TryNewMealPlanFragment
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.rensafen.dialog.RensaFenDialog

internal class ObserveViewModelStep2(
    private val dialog: RensaFenDialog
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        Analytics.AnalyticsLogger.log(dialog.analytics, Event.TryNewMealPlanShown)
        dialog.showChildFragment(TryNewMealPlanFragment())
    }
}
