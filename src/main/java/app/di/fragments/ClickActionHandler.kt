package app.di.fragments

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.events2.ResendPinPressed
import app.exercise.list.ExerciseModelBase
import app.guidance.GuidanceModel
import app.ui.models.TitleBodyModel
import app.ui2.setEnabledWithAlpha
import com.veltelio.uniwell.presentation.achievements.fragments.AchievementsFragment
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.IngredientDetailsDialog
import com.veltelio.uniwell.presentation.login.fragments.PinVerificationFragment
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections

/** Click listener that runs one of several actions on [target], chosen by [type]. */
class ClickActionHandler(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (target as AchievementsFragment).navigate(ActionOnlyNavDirections(2131361879), null)

            1 ->
                with(target as PinVerificationFragment) {
                    // The button is disabled before the resend starts, so repeated taps cannot
                    // queue more requests.
                    view.setEnabledWithAlpha(false)
                    val pinViewModel = viewModel
                    // The email is read here, before launching, so the coroutine sends the address
                    // that was current at the tap.
                    val email = args.value.email
                    pinViewModel.analytics.logEvent(ResendPinPressed)
                    pinViewModel.viewModelScope.launch { pinViewModel.resendPin(email) }
                }

            // A null callbacks makes the click do nothing.
            2 -> (target as TitleBodyModel).callbacks?.invoke()
            3 -> (target as IngredientDetailsDialog).dismiss()
            4 -> (target as ExerciseModelBase).onClick?.invoke()
            else -> (target as GuidanceModel).onClick?.invoke()
        }
    }
}
