/*
 * Starts a meal plan for one start date through the view model's use case. A successful result is
 * tracked in analytics and signalled once on the start channel. A failed result becomes a snackbar
 * message chosen from the API error. An exception thrown by the use case is caught by runCatching
 * and only logged.
 */
package app.notifications3

import androidx.lifecycle.viewModelScope
import app.model5.ApiError
import app.model5.UnitResult
import app.usecases.mealplan.GetWeekMealPlanUseCase
import app.util.emitUnit
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import logging.ErrorLogger.logError

class OnStartMealPlanCoroutine(
    private val viewModel: StartMealPlanViewModel,
    private val startDate: LocalDate,
) {
    suspend operator fun invoke() {
        // The view model is the receiver here, so startMealPlanUseCase resolves to its internal
        // property.
        viewModel.runCatching {
            startMealPlanUseCase.execute(
                GetWeekMealPlanUseCase.GetWeekMealPlanParams(
                    startDate,
                )
            )
        }.onSuccess {
            when (it) {
                UnitResult.Success -> {
                    // The start event is tracked only for a successful result, with the date in
                    // ISO form such as "2024-03-01".
                    viewModel.analytics.track(
                        Event.StartMealPlan,
                        mapOf("mealPlanStartDate" to startDate.format(DateTimeFormatter.ISO_DATE))
                    )
                    // The emit is launched as its own coroutine in viewModelScope, so this handler
                    // does not wait for it.
                    viewModel.viewModelScope.launch {
                        viewModel.startEventChannel.emitUnit()
                    }
                }

                is UnitResult.Failed -> {
                    // A validation error without details shows the unknown-error text. Otherwise
                    // only the code of the last detail is read. Every other ApiError shows the
                    // offline message.
                    when (val apiError = it.apiError) {
                        is ApiError.ValidationError -> {
                            if (apiError.details.isEmpty()) {
                                viewModel.sendShowSnackBarErrorEvent(R.string.error_unknown_exceptiontrue)
                            } else {
                                when (apiError.details.last().code) {
                                    ApiError.ValidationDetail.Code.Range -> viewModel.sendShowSnackBarErrorEvent(R.string.error_not_supported_date_format)
                                    else -> viewModel.sendShowSnackBarErrorEvent(R.string.error_not_supported_date_format)
                                }
                            }
                        }
                        else -> viewModel.sendShowSnackBarErrorEvent(R.string.offline_message)
                    }
                }
            }
        }.onFailure {
            // No snackbar is sent on this path, so the user gets no feedback.
            logError(it)
        }
    }
}
