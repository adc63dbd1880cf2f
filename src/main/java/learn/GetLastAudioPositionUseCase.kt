/*
 * Returns a Long stored per course, lesson and account: it first calls fetchPermissions on the
 * account API, then reads the value using the id from that result.
 */
package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import data.api.services.AccountApi
import usecase.UseCase

/**
 * Gets the last saved playback position for a course lesson.
 **/

class GetLastAudioPositionUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi,
    private val learnRepository: UserDataSource
) : UseCase<Long, GetLastAudioPositionUseCase.CourseLessonInput>(dispatcherProvider.weightProvider) {

    override suspend fun execute(param: CourseLessonInput): Long {
        val user = userRepository.fetchPermissions()
        // Argument order is course id, lesson id, then account id.
        return learnRepository.getLong(param.courseId, param.lessonId, user.id)
    }

    class CourseLessonInput(
        val courseId: String,
        val lessonId: String
    )
}
