/*
 * Handles a retry click by first setting the view model's state to InProgress and then running the
 * reload use case, both in the view model's scope.
 */
package app.mealplan.waiter

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.task.state.TaskState

class RetryClickReference(private val receiver: WaitCreationMealPlanViewModel) : () -> Unit {

    override fun invoke() {
        receiver.viewModelScope.launch {
            receiver.mutableState.value = TaskState.InProgress
            receiver.asyncMealPlanProcessReloadUseCase.execute()
        }
    }
}
