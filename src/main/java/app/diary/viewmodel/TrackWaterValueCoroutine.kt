/*
 * Saves a new daily water amount for the view model's current day, then starts a map-score check
 * in the background and records analytics. An unchanged-value event is added when the amount
 * equals the previous one. Failures other than cancellation go to onError and the error log, so
 * the caller can roll back.
 */
package app.diary.viewmodel

import androidx.lifecycle.viewModelScope
import app.analytics.source.AnalyticsSource
import app.domain.trackers.TrackWaterUseCase
import logging.ErrorLogger
import app.model5.Amount
import app.ui.extensions.daysUntil
import com.veltelio.uniwell.analytics.event.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

internal suspend fun trackWaterValue(
    viewModel: DiaryViewModel,
    waterValue: Amount,
    source: Event.SourceValue,
    previousWaterValue: Amount,
    onError: (Throwable) -> Unit,
) {
    try {
        viewModel.trackWaterUseCase.execute(
            TrackWaterUseCase.TrackWaterParams(
                viewModel.todayState.value,
                waterValue
            )
        )
        val type = AnalyticsSource.WaterTrackerSource
        // The check runs in its own coroutine, so it does not delay this function, and its errors
        // are not caught here.
        viewModel.viewModelScope.launch {
            viewModel.checkMapScore.execute(type)
        }
        val currentDate = viewModel.todayState.value
        // The date is read after the save; the volume is waterValue divided by 1000, e.g. 2000
        // becomes 2.0.
        viewModel.analytics.track(
            Event.DailyWaterVolumeTracked,
            eventProperties = mapOf(
                "date" to currentDate,
                "source" to source,
                "dailyWaterVolume" to waterValue.value / 1000f,
                "daysFromToday" to daysUntil(currentDate)
            )
        )
        // When the value did not change, both the volume event and this event are sent.
        if (waterValue == previousWaterValue) {
            viewModel.analytics.track(
                event = Event.WaterValueUnchanged,
                eventProperties = mapOf(
                    "daysFromToday" to daysUntil(viewModel.todayState.value),
                    "dailyWaterVolume" to waterValue.value / 1000f
                )
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Cancellation is passed on to the caller; other failures report through onError.
        onError(e)
        ErrorLogger.log(e)
    }
}
