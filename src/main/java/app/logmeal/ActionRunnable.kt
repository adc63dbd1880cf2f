/*
 * Runs one of several deferred actions, chosen by the integer kind, as a no-argument function that
 * can be stored and called later. Kinds 0 through 6 fail with IllegalStateException when invoked.
 * Every other kind forwards an expired coach-card state to a diary click handler. The constructor
 * does not check target or argument, so a wrong type shows up only as a ClassCastException on
 * invoke.
 */
package app.logmeal

import app.diary.navigation.DiaryClickHandler
import app.dashboard.cards.CoachCardState
import app.dashboard.cards.AccessState
import app.fasting4.CategoryState
import app.state2.SettingsItem
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.SettingsController
import com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.managePersonalData.ManagePersonalDataFragment
import com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.managePersonalData.ManagePersonalDataViewModel

/**
 * Deferred action whose behaviour is selected by [kind], applied to [target] and [argument].
 */
class ActionRunnable(val kind: Int, val target: Any?, val argument: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Each of kinds 0 to 6 calls error(), so invoking it throws an IllegalStateException
            // whose message names the kind, and nothing is returned.
            0 -> error("ActionRunnable kind 0: LogMealViewModel.reloadMeals is not in this program")
            // Navigation's own lambda (NavController.a_2.i), merged here by the optimizer.
            1 -> error("ActionRunnable kind 1: NavController.a_2.i, the served library keeps it")
            2 -> error("ActionRunnable kind 2: CategoryState.Item.value is not in this program")
            3 -> error("ActionRunnable kind 3: SettingsController.onOptionClick is not in this program")
            4 -> error("ActionRunnable kind 4: a readable ManagePersonalDataFragment.snackbar and a non-suspending NoInternetSnackbar.retryAction are not in this program")
            // Intercom's own lambdas (DatePickerQuestionKt.j, NumericRatingQuestionKt.d), merged here by the optimizer.
            5 -> error("ActionRunnable kind 5: Intercom DatePickerQuestionKt.j, the served library keeps it")
            6 -> error("ActionRunnable kind 6: Intercom NumericRatingQuestionKt.d, the served library keeps it")
            else -> { (target as DiaryClickHandler)(AccessState.NoAccessExpired((argument as CoachCardState.ExpiryState.Expired).hasUnreadMessages)); Unit }
        }
    }
}
