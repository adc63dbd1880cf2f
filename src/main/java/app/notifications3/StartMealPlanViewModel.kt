/*
 * Backs the start-meal-plan screen with two one-shot event streams: one fires after a successful
 * start, and one carries snackbar messages. onStartMealPlan hands the work to
 * OnStartMealPlanCoroutine. That handler reads the internal use case, analytics and start channel,
 * and calls back into sendShowSnackBarErrorEvent.
 */
package app.notifications3

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.base.UiText
import app.errors.trackError
import app.usecases.mealplan.GetWeekMealPlanUseCase
import app.util.createEventFlow
import com.veltelio.uniwell.R
import java.time.LocalDate
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class StartMealPlanViewModel(
    internal val startMealPlanUseCase: GetWeekMealPlanUseCase,
    @get:JvmName("analytics") internal val analytics: Analytics,
) : ViewModel() {

    internal val startEventChannel: Channel<Unit> = createEventFlow()
    /**
     * receiveAsFlow hands each value to only one collector, so a second collector would split the
     * events.
     */
    val startEvents = startEventChannel.receiveAsFlow()

    private val snackBarEventChannel: Channel<UiText> = createEventFlow()
    val snackBarEvents: Flow<UiText> = snackBarEventChannel.receiveAsFlow()

    fun onStartMealPlan(startDate: LocalDate) {
        viewModelScope.launch {
            // Each call builds a new handler in its own coroutine, so repeated taps run
            // concurrently.
            OnStartMealPlanCoroutine(this@StartMealPlanViewModel, startDate)()
        }
    }

    internal fun sendShowSnackBarErrorEvent(@StringRes messageRes: Int) {
        viewModelScope.launch {
            snackBarEventChannel.send(UiText.Resource(messageRes))
            // The error type for tracking is derived back from the message resource. Any resource
            // not listed here is tracked as Unsupported.
            val errorType = when (messageRes) {
                R.string.error_not_supported_date_format -> ErrorType.WrongDateFormat
                R.string.error_unknown_exceptiontrue -> ErrorType.Unknown
                R.string.offline_message -> ErrorType.NoInternet
                else -> ErrorType.Unsupported
            }
            trackError(errorType, Screen.StartMealPlan, analytics)
        }
    }
}
