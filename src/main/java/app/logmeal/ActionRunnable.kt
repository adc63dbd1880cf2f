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
import io.intercom.android.sdk.survey.model.SurveyData
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.MutableState

/**
 * Deferred action whose behaviour is selected by [kind], applied to [target] and [argument].
 */
class ActionRunnable(val kind: Int, val target: Any?, val argument: Any?) : () -> Any? {
    /**
     * The casts in each branch are unchecked; a wrong target or argument type fails only when
     * invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Branches that call Unit-returning actions yield Unit explicitly, so every branch
            // returns a value.
            0 -> { (target as LogMealViewModel).reloadMeals(argument as AlteTor); Unit }
            1 -> NavController.a_2.i(target as NavController.a_2, argument as NavBackStackEntry)
            // Passes only the item's value to the callback, not the item itself.
            2 -> { (target as (Any?) -> Unit)((argument as CategoryState.Item).value); Unit }
            3 -> SettingsController.onOptionClick(target as SettingsController, argument as SettingsItem.OptionItem)
            // Dismisses any visible snackbar before retrying, so a retry never leaves the old
            // snackbar showing; a null snackbar is skipped.
            4 -> { (target as ManagePersonalDataFragment).snackbar?.dismiss(); (argument as ManagePersonalDataViewModel.Event.NoInternetSnackbar).retryAction.invoke(); Unit }
            5 -> DatePickerQuestionKt.j(target as FocusManager, argument as MutableState)
            // Any kind not listed above falls here, so an unknown kind is treated as the expiry
            // click.
            6 -> NumericRatingQuestionKt.d(target as SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.NumericRatingOption, argument as (Any?) -> Unit)
            else -> { (target as DiaryClickHandler)(AccessState.NoAccessExpired((argument as CoachCardState.ExpiryState.Expired).hasUnreadMessages)); Unit }
        }
    }
}
