/*
 * Starts a fasting by inserting a record at the given LocalDateTime through the repository. It
 * runs through the UseCase base on the weightProvider dispatcher from Providers.
 */
package app.binding

import app.provider3.Providers
import usecase.UseCase
import component.factory.FastingCurrentRepository
import java.time.LocalDateTime

class StartFastingUseCase(
    dispatcherProvider: Providers,
    private val fastingRepository: FastingCurrentRepository
) : UseCase<Unit, LocalDateTime>(dispatcherProvider.weightProvider) {

    override suspend fun execute(parameters: LocalDateTime) {
        fastingRepository.insertFasting(parameters)
    }
}
