/*
 * Rolls back the water card after a failed water update. As a (Throwable) -> Unit it can be passed
 * as an error callback. When invoked it launches in the view model's scope, restores the card's
 * three water fields from the saved initial state, tracks the daily-volume event with the old
 * amount and logs the error.
 */
package app.diary.viewmodel

import androidx.lifecycle.viewModelScope
import app.dashboard.cards.DashboardState
import app.dashboard.cards.WaterCardState
import logging.ErrorLogger
import com.veltelio.uniwell.analytics.event.Event
import java.time.LocalDate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ErrorHandlerLambda(
    val viewModel: DiaryViewModel,
    val currentState: DashboardState,
    val initialState: WaterCardState,
    val date: LocalDate,
    val dayOffset: Int,
    val source: Event.SourceValue,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel._uiState.update {
                // Starts from currentState, captured at construction rather than read now, so
                // every field except the water card takes its captured value. The water card is
                // copied from the latest state, so if that card is null it stays null.
                currentState.copy(
                    waterCardState = it.waterCardState?.copy(
                        previousWaterValue = initialState.previousWaterValue,
                        waterValue = initialState.waterValue,
                        trackedVolume = initialState.trackedVolume
                    )
                )
            }
            // The volume is sent as waterValue divided by 1000, e.g. a waterValue of 1500 is
            // reported as 1.5.
            viewModel.analytics.track(
                event = Event.DailyWaterVolumeTracked,
                eventProperties = mapOf(
                    "date" to date,
                    "dailyWaterVolume" to (initialState.waterValue / 1000f),
                    "daysFromToday" to dayOffset,
                    "source" to source
                )
            )
            ErrorLogger.log(throwable)
        }
    }
}
