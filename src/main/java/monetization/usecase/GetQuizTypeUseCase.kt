/*
 * Reads the stored quiz type through getUserId and maps it to a MonetizationType entry.
 */
package monetization.usecase

import app.config3.ConfigStore
import app.monetization2.MonetizationType
import app.provider3.Providers
import usecase.SuspendUseCase

class GetQuizTypeUseCase(
    private val monetizationRepository: ConfigStore,
    dispatcherProvider: Providers
) : SuspendUseCase<MonetizationType>(
    dispatcherProvider.weightProvider
) {
    override suspend fun execute(): MonetizationType {
        val type = monetizationRepository.getUserId()
        // The first entry whose type equals the stored value wins; with no match the result is
        // Default.
        return MonetizationType.entries.firstOrNull {
            it.type == type
        } ?: MonetizationType.Default
    }
}
