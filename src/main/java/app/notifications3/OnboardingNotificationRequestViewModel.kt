/*
 * Handles the two outcomes of the onboarding notification prompt. The init block keeps the latest
 * reminders from a subscription collected in viewModelScope, so skipping can act on whatever list
 * arrived last. Granting permission refreshes user properties and iterableManager state, then
 * registers the push token with the device time zone. Skipping syncs every reminder as disabled,
 * and only after that succeeds sets the notifications flag and calls the caller's callback. Both
 * actions run in the injected coroutineScope, so their lifetime follows that scope rather than the
 * ViewModel's.
 */
package app.notifications3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model2.toReminderShort
import app.preferences.AppPreferences
import app.extensions.safeWithLogs
import logging.ErrorLogger.logError
import java.time.ZoneId
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reminders.SyncReminderUseCase

class OnboardingNotificationRequestViewModel @Inject constructor(
    private val syncReminderUseCase: reminders.SyncReminderUseCase,
    private val updateUserPropertiesUseCase: analytics.usecases.UpdateUserPropertiesUseCase,
    private val settingsRepository: AppPreferences,
    private val coroutineScope: CoroutineScope,
    private val pushNotificationsAllowedUseCase: app.push.PushNotificationsAllowedUseCase,
    private val getPushTokenUseCase: app.push.GetUserIdUseCase,
    private val iterableManager: app.factory.main.IterableManager,
    subscribeRemindersUseCase: reminders.GetRemindersUseCase
) : ViewModel(){

    /**
     * Last list emitted by the subscription; it stays empty until the first emission, so a skip
     * before then syncs an empty list.
     */
    private var reminders: List<com.veltelio.uniwell.domain.models.Reminder> = emptyList()

    init {
        subscribeRemindersUseCase.execute().onEach {
            reminders = it
        }.safeWithLogs().launchIn(viewModelScope)
    }

    fun onNotificationsPermissionGranted() {
        coroutineScope.launch {
            updateUserPropertiesUseCase.execute()
            iterableManager.checkStateChanged()
           // cancellation is passed on, any other failure is only logged
           val result = try {
               // Token and zone are read at grant time, so the zone is the device's current
               // default zone.
               val currentToken = getPushTokenUseCase.execute()
               val pushParams = app.push.PushNotificationsAllowedUseCase.PushParams(
                   token = currentToken,
                   timeZone = ZoneId.systemDefault()
               )
               pushNotificationsAllowedUseCase.execute(pushParams)
               Result.success(Unit)
           } catch (e: CancellationException) {
               throw e
           } catch (e: Throwable) {
               Result.failure(e)
           }
           result.onFailure { logError(it) }
        }
    }

    fun onSkipClicked(onSkip : () -> Unit) {
        coroutineScope.launch {
            runCatching {
                // Each reminder is copied with only isEnabled changed, so three enabled reminders
                // sync as three disabled ones.
                val updatedReminders = reminders.map { it.copy(isEnabled = false) }
                syncReminderUseCase.execute(SyncReminderUseCase.Params(updatedReminders.map { dto -> dto.toReminderShort() }))
            }.onSuccess {
                // Reached only if the sync did not throw; on failure the error is logged and
                // neither the flag nor onSkip runs.
                settingsRepository.setNotificationsEnabled(true)
                onSkip.invoke()
            }.onFailure { logError(it) }
        }
    }
}
