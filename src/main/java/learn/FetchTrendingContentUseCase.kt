/*
 * Runs the repository's fetchTrendingContent as a Unit-returning suspend use case, handing the
 * provider's weightProvider to the base class.
 */
package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import usecase.SuspendUseCase

/*
 * Fetches trending content.
 */
internal class FetchTrendingContentUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        learnRepository.fetchTrendingContent()
    }
}
