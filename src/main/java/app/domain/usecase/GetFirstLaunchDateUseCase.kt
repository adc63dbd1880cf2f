/*
 * Returns AppPreferences.getCreatedAt() unchanged, so the result is null whenever that call gives
 * null; the Providers instance only goes to the base class.
 */
package app.domain.usecase

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase
import java.time.LocalDateTime

class GetFirstLaunchDateUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : SuspendUseCase<LocalDateTime?>(dispatcherProvider) {

    override suspend fun execute(): LocalDateTime? {
        return settingsRepository.getCreatedAt()
    }
}
