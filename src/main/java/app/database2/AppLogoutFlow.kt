/*
 * On a logout signal with an activity showing, logs out and cancels the listed channel, then
 * restarts the app from that activity.
 */
package app.database2

import app.auth.usecase.LogoutUseCase
import com.veltelio.uniwell.app.App
import kotlinx.coroutines.launch

class AppLogoutFlow(val app: App) : suspend (Unit) -> Unit {
    override suspend fun invoke(signal: Unit) {
        // Nothing to do while no activity is shown.
        val activity = app.currentActivity ?: return
        app.coroutineScope.launch {
            val logoutUseCase = app.logoutUseCase
            logoutUseCase.invoke(
                LogoutUseCase.ChannelsToCancel(listOf("zendesk_messaging_channel"))
            )
            // This runs after the logout call returns, in the same coroutine.
            App.restartApp(app, activity)
        }
    }
}
