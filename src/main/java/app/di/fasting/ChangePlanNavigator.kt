/*
 * Turns a change-plan request into a navigation from the fasting fragment. It picks the opening
 * source from whether fasting has started and passes it through ChangePlanAction.
 */
package app.di.fasting

import com.veltelio.uniwell.presentation.fasting.changePlan.model.EvmeViaOpeningSource
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import fasting.ChangePlanScreenInput

class ChangePlanNavigator(private val fragment: FastingFragment) {
    fun navigate(intention: ChangePlanScreenInput) {
        // true selects FastingWindow, false selects EatingWindow.
        val openingSource = if (intention.isFastingStarted) {
            EvmeViaOpeningSource.FastingWindow
        } else {
            EvmeViaOpeningSource.EatingWindow
        }
        fragment.navigateTo(
            ChangePlanAction(openingSource),
            null,
        )
    }
}
