/*
 * Packs several unrelated no-argument actions into one function object. The constructor captures a
 * single untyped target and an integer kind, and invoke casts the target to the type that kind
 * expects, then runs that action. Kinds 0, 2, 4, 5 and 8 return Unit after a callback, a
 * navigation or a dialog dismissal. Kind 1 returns a new CategoryDaoImpl, and kind 7 returns a
 * view-model factory. A target of the wrong type for its kind fails with ClassCastException.
 */
package quiz.choice

import analytics.events.ScanMealPressed
import analytics.events.CameraRequest
import app.analytics.events2.SupportPopupPressed
import app.callbacks5.NavigationAction
import kotlinx.coroutines.launch
import app.database.dao.CategoryDaoImpl
import app.logmeal.LogMealViewModel
import com.veltelio.uniwell.R
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import com.veltelio.uniwell.presentation.fasting.changePlanTime.fragment.EvmeViaTimeBottomDialog
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment
import profile.ProfileDetail
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import com.veltelio.uniwell.presentation.quiz.fragment.QuizResultsFragment
import com.veltelio.uniwell.presentation.zalnoVo.ZalnoVoHelpBottomDialog
import androidx.lifecycle.viewModelScope

// kind selects which of the captured actions runs on target.
class ActionRunner(
    val target: Any?,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The cast is to a nullable function type, so a null target makes kind 0 a no-op
            // instead of throwing.
            val callback = target as (() -> Unit)?
            callback?.invoke()
            Unit
        }
        1 -> {
            // This kind returns a value, the DAO built on the captured database, rather than Unit,
            // so callers must use the result.
            val database: AppDatabase_Impl = target as AppDatabase_Impl
            CategoryDaoImpl(database)
        }
        2 -> {
            (target as MealPlanFragment).navigateTo(NavigationAction(R.id.mealPlanFragment), null)
            Unit
        }
        // The height row's click of ProfileDetailsController: the captured listener gets Height.
        3 -> (target as (ProfileDetail) -> Unit).invoke(ProfileDetail.Height)
        4 -> {
            // The support-popup event is logged before the dialog is touched, so it is recorded
            // even though the dialog closes right after.
            val analytics = (target as ZalnoVoHelpBottomDialog).analytics
            val popupPressed = SupportPopupPressed.instance
            analytics.logEvent(popupPressed)
            val dialog: ZalnoVoHelpBottomDialog =
                target as ZalnoVoHelpBottomDialog
            // Set before dismiss(), so anything that runs while the dialog is dismissed already
            // reads it as true.
            dialog.buttonClicked = true
            dialog.dismiss()
            Unit
        }
        5 -> {
            (target as ProfileFragment).navigateTo(NavigationAction(R.id.action_profileFragment_to_onboardingFlow), null)
            Unit
        }
        // Returns whatever n yields for the target, not Unit.
        // Intercom's own lambda (AppIdentityInjector.n), merged here by the optimizer; the served SDK keeps its copy.
        6 -> error("Intercom lambda: the served SDK keeps it (AppIdentityInjector.n, private)")
        // Returns the dialog's view-model provider factory instead of Unit, for callers that need
        // a factory.
        7 -> (target as EvmeViaTimeBottomDialog).defaultViewModelProviderFactory
        8 -> {
            val resultsFragment: QuizResultsFragment = target as QuizResultsFragment
            resultsFragment.navigateTo(NavigationAction(R.id.action_quizResultsFragment_to_fastingPlansActivity), null)
            Unit
        }
        else -> {
            // Every kind not matched above, including negative values and values above 8, lands
            // here and requires a LogMealFragment target.
            val logMealFragment: LogMealFragment = target as LogMealFragment
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when camera access is granted,
            // and any other result counts as denied.
            val granted: Boolean = if (logMealFragment.requireContext().checkSelfPermission("android.permission.CAMERA") == 0) {
                true
            } else {
                false
            }
            val viewModel: LogMealViewModel = logMealFragment.viewModel
            val analytics = viewModel.analytics
            val scanMealPressed = ScanMealPressed
            // The press event is logged first, then the camera user property records the
            // permission state at the moment of the press: "allowed" if granted, otherwise
            // "denied".
            analytics.logEvent(scanMealPressed)
            analytics.setUserProperty(CameraRequest, if (granted) "allowed" else "denied")
            // Nothing builds this kind; the scan coroutine it would start needs AI-scan members that
            // LogMealViewModel lacks.
            error("ActionRunner kind 9: OnScanMealAiCoroutine's LogMealViewModel AI-scan members are not in this program")
            Unit
        }
    }
}
