/*
 * Starts a personal-data download request when the user taps download, showing a loader while it
 * runs, and reports the outcome as a snackbar event on the view model's event channel. Success and
 * rate-limit events both carry selectEmail as their follow-up action. Network failures get a
 * snackbar whose retry re-runs this same function.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.managePersonalData

import androidx.lifecycle.viewModelScope
import app.analytics.personaldata.DownloadPersonalDataPressed
import app.ui2.LoadResult
import app.ui2.toLoadResult
import com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.managePersonalData.ManagePersonalDataViewModel.Event
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.RateLimitExceeded
import result.RequestError
import result.RequestResult

fun ManagePersonalDataViewModel.onDownloadClick() {
    trackAnalyticsEvent(DownloadPersonalDataPressed)
    viewModelScope.launch {
        // The loader flag is set inside the coroutine, so it is raised just before the suspending
        // request and cleared after the event is sent.
        mutableState.update { it.copy(showLoader = true) }
        val result = requestPersonalDataUseCase()
        Logger.log("Request personal data result: $result")
        when (result) {
            RequestResult.Success -> eventChannel.send(Event.SuccessSnackbar(::selectEmail))
            is RequestError -> {
                eventChannel.send(
                    when (result.throwable?.toLoadResult()) {
                        LoadResult.NoInternet -> Event.NoInternetSnackbar(
                            this@onDownloadClick::onDownloadClick, ::goToInternetSettings
                        )
                        else -> Event.UnknownErrorSnackbar(::goToInternetSettings)
                    }
                )
            }
            is RateLimitExceeded -> eventChannel.send(
                Event.LimitExceededSnackbar(
                    remainingDays = ChronoUnit.DAYS.between(LocalDateTime.now(), result.retryAfter).toInt().coerceAtLeast(1),
                    lazyOperator = ::selectEmail
                )
            )
        }
        mutableState.update { it.copy(showLoader = false) }
    }
}
