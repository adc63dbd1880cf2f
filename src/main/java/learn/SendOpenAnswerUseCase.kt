package learn

import app.data.source.UserDataSource
import app.provider.DispatcherProvider
import usecase.UseCase

/**
 * Sends an open answer for a slide.
 **/

internal class SendOpenAnswerUseCase(
    dispatcherProvider: DispatcherProvider,
    private val learnRepository: UserDataSource
) : UseCase<Unit, SendOpenAnswerUseCase.SlideAnswerInput>(dispatcherProvider.weightedIO) {

    /**
     * The slide ID and answer are passed through in this order, and nothing is returned.
     */
    override suspend fun execute(param: SlideAnswerInput) {
        learnRepository.fetchRemote(param.slideId, param.answer)
    }

    class SlideAnswerInput(val slideId: String, val answer: String)
}
