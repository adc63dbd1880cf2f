/*
 * Holds the set-goal screen's weight input and chosen goal, plus the flows the screen collects:
 * validation errors and two event channels. onContinueClick hands the work to
 * SetGoalContinueClickCoroutine, which reads these fields and calls back into handleErrorWeight or
 * showErrorSnackbar.
 */
package trackers.goal.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import reporting.ErrorReporter
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.customentry.WeightValidationError
import app.error.ErrorMessage
import app.injection.presenter.GetUserUseCase
import app.injection.presenter.UpdateUserGoalUseCase
import app.math.FloatInterpolator
import app.ui2.LoadResult
import units.UnitSystemManager
import app.util.createEventFlow
import com.veltelio.uniwell.R
import com.veltelio.uniwell.domain.models.goal.GoalType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class SetGoalViewModel(
    val analytics: Analytics,
    val updateUserGoalUseCase: UpdateUserGoalUseCase,
    val getProfileUseCase: GetUserUseCase,
    val unitSystemManager: UnitSystemManager,
    val unitConverter: FloatInterpolator,
) : ViewModel() {
    /**
     * A single backing flow is exposed twice, read-only for observers and mutable for input.
     */
    private val weightState = MutableStateFlow<Float?>(null)
    val weightStateFlow: StateFlow<Float?> = weightState
    // The screen writes the parsed field here; it is the weight the continue click validates.
    val weightInput: MutableStateFlow<Float?> = weightState

    /**
     * With no replay or buffer, an error emitted while nothing collects is dropped, and emit waits
     * for the current collectors.
     */
    private val weightErrors = MutableSharedFlow<WeightValidationError>()
    val weightErrorsFlow: SharedFlow<WeightValidationError> = weightErrors

    val noInternetChannel = createEventFlow<Unit>()
    val noInternetFlow: Flow<Unit> = noInternetChannel.receiveAsFlow()

    val continueChannel = createEventFlow<ErrorMessage>()
    val continueFlow: Flow<ErrorMessage> = continueChannel.receiveAsFlow()
    /**
     * Set this before onContinueClick or handleErrorWeight runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goal: GoalType

    suspend fun handleErrorWeight() {
        // Only Gain picks the gain message; Loss and Maintain both get the loss message and error
        // type.
        val (errorId, errorType) = when (goal) {
            GoalType.Gain -> R.string.goal_invalid_weight_gain_value to ErrorType.GoalInvalidWeightGainValue
            else -> R.string.goal_invalid_weight_loss_value to ErrorType.GoalInvalidWeightLossValue
        }
        weightErrors.emit(
            WeightValidationError(
                errorId,
            ),
        )
        ErrorReporter.report(errorType, Screen.SetGoal, analytics)
    }

    /**
     * Runs in viewModelScope, so validation and saving are cancelled when the view model is
     * cleared.
     */
    fun onContinueClick() {
        viewModelScope.launch { SetGoalContinueClickCoroutine(this@SetGoalViewModel).invoke() }
    }

    suspend fun showErrorSnackbar() {
        continueChannel.send(ErrorMessage(LoadResult.NoInternet))
        ErrorReporter.report(ErrorType.NoInternet, Screen.SetGoal, analytics)
    }
}
