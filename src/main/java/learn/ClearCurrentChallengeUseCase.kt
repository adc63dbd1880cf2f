/*
 * For one course, passes the course id to the repository's fetchAll and returns Unit, with the
 * provider's weightProvider handed to the UseCase base.
 */
package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import usecase.UseCase

class ClearCurrentChallengeUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : UseCase<Unit, ClearCurrentChallengeUseCase.Params>(dispatcherProvider.weightProvider) {

    class Params(
        val courseId: String,
    )

    override suspend fun execute(params: Params) {
        learnRepository.fetchAll(params.courseId)
    }
}
