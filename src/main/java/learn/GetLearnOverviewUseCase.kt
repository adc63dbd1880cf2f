/*
 * Returns whatever nullable LearnCourseInfo the repository's flushPending call yields, doing no
 * mapping of its own and passing null through unchanged.
 */
package learn

import app.learn2.LearnCourseInfo
import app.data.source.UserDataSource
import app.provider3.Providers
import usecase.SuspendUseCase

/*
 * Returns the course information.
 */
internal class GetLearnOverviewUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : SuspendUseCase<LearnCourseInfo?>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): LearnCourseInfo? = learnRepository.flushPending()
}
