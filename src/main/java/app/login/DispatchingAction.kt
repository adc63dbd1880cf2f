/*
 * Single callable that chooses one of several unrelated actions by the integer mark, casting the
 * stored receiver to the type that branch expects. Callers pair a receiver with its matching mark
 * at construction, as the research-tool subscription does with a LoginActivity and mark 0. A
 * mismatched pair fails with a ClassCastException only when invoked. Branches either return a
 * value (a reset result, an event handler result, a new DAO, an array or a list) or perform a side
 * effect and return Unit.
 */
package app.login

import app.fasting.edit.SolriNexEditAction
import fasting.FastingScreenEvent
import app.quiz.epoxy.CongratulationsModel
import app.database.dao2.OpenedRecipeDaoImpl
import app.survey.data2.SurveyDaoImpl
import app.recipe.model.RecipeDetailsUiModel
import app.customentry.CustomEntryTab
import androidx.compose.ui.focus.FocusManager
import com.veltelio.uniwell.presentation.login.LoginActivity
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import com.veltelio.uniwell.presentation.fasting.historyEditRecord.fragment.SolriNexEditRecordEventAdapter
import com.veltelio.uniwell.presentation.workout.fragment.ExerciseDetailsFragment
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.core.analytics.data.db.AnalyticsDatabase_Impl
import app.ui.binding.CongratulationsBinding
import app.fasting.onboarding.FastingOnboardingViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * _onClose is untyped so one class can hold any receiver; mark picks the branch and never changes
 * after construction.
 */
class DispatchingAction(private val _onClose: Any?, private val mark: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Any mark outside 0..10 falls to the final branch, so it is handled as 11 and needs a
        // FocusManager receiver.
        when (mark) {
            0 -> {
                return (_onClose as LoginActivity).researchTool.reset()
            }
            1 -> {
                // Forwards the ShowOnboarding event through the fragment's handler and returns
                // whatever the handler returns.
                return (_onClose as FastingFragment.FastingEventHandler).invoke(FastingScreenEvent.ShowOnboarding)
            }
            2 -> {
                return (_onClose as SolriNexEditRecordEventAdapter).invoke(SolriNexEditAction.OnSaveButtonClicked)
            }
            3 -> {
                error("DispatchingAction kind 3: TrackerFoodInfoViewModel.selectTab(CustomEntryTab) is not in this program")
            }
            4 -> {
                // Mark 4 returns the five star images in fixed order, starOne first.
                return (_onClose as CongratulationsModel.Holder).binding.run {
                        arrayOf(starOne, starTwo, starThree, starFour, starFive)
                }
            }
            5 -> {
                // Builds a new DAO bound to the given database on every call; nothing is cached
                // here.
                return SurveyDaoImpl(_onClose as AppDatabase_Impl)
            }
            6 -> {
                // Taste (extra) ingredients come before the essential ones in the combined list.
                return (_onClose as RecipeDetailsUiModel).run { tasteIngredients + essentialsIngredients }
            }
            7 -> {
                // Same pattern as mark 5, but the analytics database backs the DAO.
                return OpenedRecipeDaoImpl(_onClose as AnalyticsDatabase_Impl)
            }
            8 -> {
                // Reads exercise once so the null check and the call below act on the same value.
                // Without a download URL the exercise was fetched first in viewModelScope;
                // otherwise download started directly.
                error("DispatchingAction kind 8: ExerciseDetailsFragment's view model with exercise.downloadUrl, fetchExercise and startDownload is not in this program")
            }
            9 -> {
                (_onClose as FastingOnboardingViewModel).showOnboarding.value = true
                // Unit is returned explicitly so the branch still yields a value for the Any?
                // result type.
                return Unit
            }
            10 -> {
                (_onClose as (() -> Unit)?)?.invoke()
                return Unit
            }
            else /* 11 */ -> {
                val focusManager = (_onClose as FocusManager)
                // With force set to false, a focused element that declines to release focus keeps
                // it instead of having it cleared.
                focusManager.clearFocus(false)
                return Unit
            }
        }
    }
}
