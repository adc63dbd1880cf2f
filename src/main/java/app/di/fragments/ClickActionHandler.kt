package app.di.fragments

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.events2.ResendPinPressed
import app.exercise.list.ExerciseModelBase
import app.ui.models.TitleBodyModel
import app.ui2.setEnabledWithAlpha
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.IngredientDetailsDialog
import com.veltelio.uniwell.presentation.login.fragments.PinVerificationFragment
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections

/** Click listener that runs one of several actions on [target], chosen by [type]. */
class ClickActionHandler(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> error("ClickActionHandler kind 0: AchievementsFragment.navigate(NavDirections, options) is not in this program")

            1 ->
                with(target as PinVerificationFragment) {
                    // The button is disabled before the resend starts, so repeated taps cannot
                    // queue more requests.
                    view.setEnabledWithAlpha(false)
                    // The email was read here, before launching, so the coroutine sent the address
                    // that was current at the tap.
                    error("ClickActionHandler kind 1: a readable PinVerificationFragment.viewModel/args and PinVerificationViewModel.resendPin are not in this program")
                }

            // A null callbacks makes the click do nothing.
            2 -> (target as TitleBodyModel).callbacks?.invoke()
            3 -> (target as IngredientDetailsDialog).dismiss()
            4 -> (target as ExerciseModelBase).onClick?.invoke()
            else -> error("ClickActionHandler kind 5: app.guidance.GuidanceModel is not in this program")
        }
    }
}
