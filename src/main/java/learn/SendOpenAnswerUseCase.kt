/*
 * Passes a slide id and answer text to the repository's fetchRemote as a Unit use case, catching
 * nothing here, so errors are left to the caller.
 */
package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import usecase.UseCase

/**
 * Sends an open answer for a slide.
 **/

internal class SendOpenAnswerUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : UseCase<Unit, SendOpenAnswerUseCase.SlideAnswerInput>(dispatcherProvider.weightProvider) {

    override suspend fun execute(param: SlideAnswerInput) {
        learnRepository.fetchRemote(param.slideId, param.answer)
    }

    class SlideAnswerInput(val slideId: String, val answer: String)
}
