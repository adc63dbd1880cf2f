/*
 * Each call launches a new coroutine in the given scope that waits, sets isVisible to true, waits
 * again and then dismisses the dialog.
 */
package app.mealplan.waiter

import Ku.JsonNullDescriptor
import androidx.compose.runtime.MutableState
import com.veltelio.uniwell.presentation.home.waiter.WaitCreationMealPlanDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CompleteStateLambda(
    private val scope: CoroutineScope,
    private val events: JsonNullDescriptor,
    private val dialog: WaitCreationMealPlanDialog,
    private val isVisible: MutableState<Boolean>,
) {

    operator fun invoke() {
        scope.launch {
            // Delays are in milliseconds, so isVisible turns true after two seconds and dismiss
            // runs about four seconds after invoke, unless the scope is cancelled first.
            delay(2000)
            isVisible.value = true
            delay(2000)
            dialog.dismiss()
        }
    }
}
