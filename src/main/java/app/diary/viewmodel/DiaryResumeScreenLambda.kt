/*
 * On diary resume, fetches product accesses, refreshes the diary, launches CheckFakeChat, then
 * records consultation access and a diary-shown event in analytics.
 */
package app.diary.viewmodel

import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.events3.AnalyticsEvent
import app.model5.UnitResult
import com.veltelio.uniwell.analytics.event.Event
import kotlinx.coroutines.launch
import logging.Logger

class DiaryResumeScreenLambda(
    private val viewModel: DiaryViewModel
) {
    suspend fun invoke() {
            // A failed fetch is only logged and a null one is ignored, so the refresh always
            // follows.
            viewModel.analytics.let { analytics: Analytics ->
                when (val result = viewModel.fetchProductAccessesUseCase()) {
                    is UnitResult.Failed -> Logger.d("Can't fetch Product Accesses: ${result.apiError.errorMessage()}")
                    is UnitResult.Success, null -> Unit
                }
                viewModel.refreshDiary()
                // Launched, not awaited, so the analytics calls below don't wait for it.
                viewModel.viewModelScope.launch {
                    CheckFakeChat(
                        viewModel
                    ).run()
                }
                // A null access result is stored as false.
                analytics.setUserProperty(AnalyticsEvent.Consultation, viewModel.hasConsultationsAccessUseCase() == true)
                analytics.logEvent(Event.DiaryShown)
            }
        }
}
