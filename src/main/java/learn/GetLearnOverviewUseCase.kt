package learn

import app.learn2.LearnCourseInfo
import app.data.source.UserDataSource
import app.provider.DispatcherProvider
import usecase.SuspendUseCase

/*
 * Returns the course information.
 */
internal class GetLearnOverviewUseCase(
    dispatcherProvider: DispatcherProvider,
    private val learnRepository: UserDataSource
) : SuspendUseCase<LearnCourseInfo>(dispatcherProvider.weightedIO) {

    /**
     * The course info is whatever this repository call returns, and nothing is added to it.
     */
    override suspend fun execute(): LearnCourseInfo = learnRepository.flushPending()
}
