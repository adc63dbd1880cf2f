/*
 * Sends the push token and time zone to the server through PushRepository, but only when a device
 * id is stored. Otherwise it logs and returns without contacting the repository.
 */
package app.push

import logging.Logger
import app.provider3.Providers
import app.push.repository.PushRepository
import app.settings3.AppSettings
import usecase.UseCase
import java.time.ZoneId

class PushNotificationsAllowedUseCase(
    dispatcherProvider: Providers,
    private val pushRepository: PushRepository,
    private val authManager: AppSettings
) : UseCase<Unit, PushNotificationsAllowedUseCase.PushParams>(dispatcherProvider.weightProvider) {

    override suspend fun execute(params: PushParams) {
        val deviceId = authManager.getDeviceId()
        // isBlank also treats whitespace-only ids as missing, so those skip the update too.
        if (deviceId.isBlank()) {
            Logger.info("Auth token not found, update canceled")
            return
        }

        Logger.info("Start saving push token on server")

        pushRepository.updateDeviceInfo(params.token, params.timeZone)
    }

    /**
     * Both values are passed unchanged to updateDeviceInfo.
     */
    class PushParams(val token: String, val timeZone: ZoneId)
}
