/*
 * Turns the stream of async process statuses into the TaskState shown while the meal plan is being
 * created. The init block collects that stream for the view model's lifetime and passes each map
 * to handleMealPlanTaskStatus, which publishes through mutableState. Retries write to mutableState
 * directly.
 */
package app.mealplan.waiter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.ErrorLogger
import mealplan.AsyncMealPlanProcessReloadUseCase
import mealplan.MealPlanProcessesUseCase
import app.model.process.AsyncProcessStatus
import app.model.process.AsyncProcessType
import app.injection.presenter.UpdateProfileUseCase
import app.task.state.TaskState

class WaitCreationMealPlanViewModel(
    private val updateProfileUseCase: UpdateProfileUseCase,
    internal val asyncMealPlanProcessReloadUseCase: AsyncMealPlanProcessReloadUseCase,
    asyncMealPlanProcessStatusListener: MealPlanProcessesUseCase,
) : ViewModel() {

    /**
     * Starts as InProgress, so loading is shown before the first status arrives.
     */
    internal val mutableState = MutableStateFlow<TaskState>(TaskState.InProgress)
    val state: StateFlow<TaskState> = mutableState.asStateFlow()

    init {
        // An error in the flow or in the handler is logged, and collection then stops, so later
        // statuses are not handled.
        asyncMealPlanProcessStatusListener.getProcesses()
            .onEach(::handleMealPlanTaskStatus)
            .catch { ErrorLogger.log(it) }
            .launchIn(viewModelScope)
    }

    private suspend fun handleMealPlanTaskStatus(processes: Map<AsyncProcessType, AsyncProcessStatus>) {
        // A map without a MealPlan entry, or an Unknown status, leaves the current state
        // unchanged.
        val mealPlanProcess = processes[AsyncProcessType.MealPlan] ?: return
        val state = when (mealPlanProcess) {
            AsyncProcessStatus.Unknown -> return
            AsyncProcessStatus.InProgress -> TaskState.InProgress
            AsyncProcessStatus.Completed -> {
                // The profile update finishes before Complete is emitted, so observers see
                // Complete only after it returns.
                updateProfileUseCase.invoke()
                TaskState.Complete
            }
            AsyncProcessStatus.Failed -> TaskState.Failed
        }
        mutableState.emit(state)
    }
}
