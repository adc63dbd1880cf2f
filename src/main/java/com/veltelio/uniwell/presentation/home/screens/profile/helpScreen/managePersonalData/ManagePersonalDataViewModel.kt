/*
 * Requests an export of the user's personal data and reports the outcome as one-shot events plus a
 * loader flag. onDownloadClick logs the press and launches requestPersonalData. That function
 * raises showLoader, calls the use case, maps success or the failure code to an Event, sends it on
 * the channel, and then lowers showLoader. Events hold callbacks that log
 * PersonalDataResultPopupShown, so the log happens when the screen handles the event rather than
 * when it is sent.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.managePersonalData

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.personaldata.DownloadPersonalDataPressed
import app.analytics.personaldata.PersonalDataResultPopupShown
import app.util.createEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.RequestPersonalDataUseCase

class ManagePersonalDataViewModel(
    internal val requestPersonalDataUseCase: RequestPersonalDataUseCase,
    private val analytics: Analytics
) : ViewModel() {

    internal val eventChannel = createEventFlow<Event>()
    val events = eventChannel.receiveAsFlow()

    internal val mutableState = MutableStateFlow(ScreenState())
    val state = mutableState.asStateFlow()

    fun onDownloadClick() {
        analytics.log(DownloadPersonalDataPressed)
        viewModelScope.launch {
            requestPersonalData()
        }
    }

    /**
     * Also passed as the retry action of NoInternetSnackbar. A retry therefore shows the loader
     * again but does not log DownloadPersonalDataPressed.
     */
    private suspend fun requestPersonalData() {
        mutableState.update { state ->
            state.copy(showLoader = true)
        }
        requestPersonalDataUseCase.invoke()
            .onSuccess {
                eventChannel.trySend(Event.SuccessSnackbar {
                    trackAnalyticsEvent(null)
                })
            }
            .onFailure { error ->
                val send = when (error.code) {
                    ErrorType.LIMIT_EXCEEDED -> {
                        // Missing content or a missing day count gives 0 remaining days.
                        val remainingDaysToRequest = error.content?.daysUntilNextExport?.toInt() ?: 0
                        Event.LimitExceededSnackbar(remainingDaysToRequest) {
                            trackAnalyticsEvent(PersonalDataResultPopupShown.FailureReason.RateLimitExceeded)
                        }

                    }
                    // A timeout is treated like a missing connection, so both cases offer a retry.
                    ErrorType.NO_CONNECTION, ErrorType.REQUEST_TIMEOUT -> Event.NoInternetSnackbar(::requestPersonalData) {
                        trackAnalyticsEvent(PersonalDataResultPopupShown.FailureReason.NoInternet)
                    }
                    else -> Event.UnknownErrorSnackbar {
                        trackAnalyticsEvent(PersonalDataResultPopupShown.FailureReason.SomethingWentWrong)
                    }
                }
                eventChannel.trySend(send)
            }
        // Runs after either outcome, so the loader is cleared only once the event has been queued.
        mutableState.update { state ->
            state.copy(showLoader = false)
        }
    }

    /**
     * A null reason records the success popup. Otherwise the reason names which failure snackbar
     * was shown.
     */
    internal fun trackAnalyticsEvent(failureReason: PersonalDataResultPopupShown.FailureReason?) {
        val event = PersonalDataResultPopupShown(failureReason = failureReason)
        analytics.log(event)
    }

    data class ScreenState(
        val showLoader: Boolean = false
    )

    sealed interface Event {
        data class SuccessSnackbar(val trackSnackbarShownAnalyticsEvent: () -> Unit) : Event
        data class NoInternetSnackbar(val retryAction: suspend () -> Unit, val trackSnackbarShownAnalyticsEvent: () -> Unit) : Event
        data class LimitExceededSnackbar(val remainingDays: Int, val trackSnackbarShownAnalyticsEvent: () -> Unit) : Event
        data class UnknownErrorSnackbar(val trackSnackbarShownAnalyticsEvent: () -> Unit) : Event
    }
}
