/*
 * Completes the current fasting at a given LocalDateTime and then clears reminders through the
 * chat repository factory's repository, running on the weightProvider dispatcher from Providers.
 */
package app.binding

import app.di.factories2.ChatRepositoryFactory
import app.provider3.Providers
import usecase.UseCase
import component.factory.FastingCurrentRepository
import java.time.LocalDateTime

class CompleteFastingUseCase(
    dispatcherProvider: Providers,
    private val fastingRepository: FastingCurrentRepository,
    private val clearSolriNexLocalData: ChatRepositoryFactory
) : UseCase<Unit, LocalDateTime>(dispatcherProvider.weightProvider) {

    override suspend fun execute(parameters: LocalDateTime) {
        fastingRepository.completeFasting(parameters)
        // Runs only after completeFasting returns, so if completion throws, reminders are left
        // untouched.
        clearSolriNexLocalData.repository.clearReminders()
    }
}
