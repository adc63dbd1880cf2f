/*
 * Logs the user out, asking the use case to cancel one named channel. On success it sends the
 * Login destination. Any thrown failure instead shows the internet-required toast and reports a
 * NoInternet error for Settings.
 */
package profile.viewmodel

import app.auth.usecase.LogoutUseCase
import com.veltelio.uniwell.R
import reporting.ErrorReporter
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import profile.MealPlanSection

suspend fun SettingsViewModel.logoutCoroutine() {
    val result = kotlin.runCatching {
        logoutUseCase(LogoutUseCase.ChannelsToCancel(listOf("zendesk_messaging_channel")))
    }
    if (result.isSuccess) {
        _navigationEvents.send(MealPlanSection.Login)
    }
    if (result.isFailure) {
        _toastEvents.send(R.string.error_internet_required)
        ErrorReporter.report(ErrorType.NoInternet, Screen.Settings, analytics)
    }
}
