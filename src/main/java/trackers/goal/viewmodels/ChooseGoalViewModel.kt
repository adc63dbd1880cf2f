package trackers.goal.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.error.ErrorMessage
import app.injection.presenter.GetUserUseCase
import app.injection.presenter.UpdateUserGoalUseCase
import app.util.createEventFlow
import com.veltelio.uniwell.domain.models.goal.GoalType
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The coroutine classes read these public dependencies and signals directly, so they must stay
 * visible.
 */
internal class ChooseGoalViewModel(
    val analytics: Analytics,
    val updateUserGoalUseCase: UpdateUserGoalUseCase,
    val getProfileUseCase: GetUserUseCase,
) : ViewModel() {

    /** The goal checked on the screen (null until one is chosen). */
    class UiState {
        val selectedGoal = MutableStateFlow<GoalType?>(null)
    }

    val uiState = UiState()

    /** The goal confirmed with continue, handed to the host screen. */
    private val goalState = MutableStateFlow<GoalType?>(null)
    val goalStateFlow = goalState.asStateFlow()

    val closeSignal = createEventFlow<Unit>()
    /**
     * receiveAsFlow hands each event to one collector only rather than broadcasting it to all of
     * them.
     */
    val closeFlow = closeSignal.receiveAsFlow()

    val errorSignal = createEventFlow<ErrorMessage>()
    val errorFlow = errorSignal.receiveAsFlow()

    fun setGoalState(goal: GoalType) {
        uiState.selectedGoal.value = goal
    }

    // Maintain keeps the current weight as the goal and closes; Gain and Loss go on to the
    // set-goal step with the chosen goal. With no goal selected, the click does nothing.
    fun onSelectGoalClicked() {
        when (val goal = uiState.selectedGoal.value ?: return) {
            GoalType.Maintain -> viewModelScope.launch { MaintainClickCoroutine(this@ChooseGoalViewModel)() }
            GoalType.Gain, GoalType.Loss -> goalState.value = goal
        }
    }

    fun onBackPressed() {
        viewModelScope.launch { CloseFragmentCoroutine(this@ChooseGoalViewModel)() }
    }
}
