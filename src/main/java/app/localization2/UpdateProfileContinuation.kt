/*
 * Updates configuration, then passes the system default zone id to update the time zone and fetch
 * the profile.
 */
package app.localization2

import app.injection.presenter.GetUserTimeZoneOffsetUseCase
import logging.ErrorLogger
import java.time.ZoneId

class UpdateProfileContinuation(
    private val provider: LokaliseLocalizationProvider
) {
    suspend fun run() {
        try {
            // If this throws, the time-zone step is skipped and the error is only logged.
            provider.updateConfigurationUseCase.get()()
            provider.updateTimeZoneAndFetchProfileUseCase.get()(
                GetUserTimeZoneOffsetUseCase.Params(ZoneId.systemDefault().id)
            )
        } catch (t: Throwable) {
            ErrorLogger.log(t)
        }
    }
}
