/*
 * Saves a quiz type by writing its type value through setUserId; GetQuizTypeUseCase reads that
 * value back through getUserId and maps it to an entry.
 */
package monetization.usecase

import app.config3.ConfigStore
import app.monetization2.MonetizationType
import app.provider3.Providers
import usecase.UseCase

class SetQuizTypeUseCase(
    private val monetizationRepository: ConfigStore,
    dispatcherProvider: Providers
) : UseCase<Unit, SetQuizTypeUseCase.SetQuizTypeParams>(
    dispatcherProvider.weightProvider
) {
    override suspend fun execute(params: SetQuizTypeParams) {
        monetizationRepository.setUserId(params.quizType.type)
    }

    class SetQuizTypeParams(
        val quizType: MonetizationType
    )
}
