/*
 * Sends a lesson rating, with its course and lesson ids, a choice map keyed by NavigationTarget
 * and an optional comment, to the user data source's queryRecords, returning Unit.
 */
package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import navigation.NavigationTarget
import usecase.UseCase

class RateLessonUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource,
) : UseCase<Unit, RateLessonUseCase.Params>(
    dispatcherProvider.weightProvider,
) {

    override suspend fun execute(params: Params) {
        learnRepository.queryRecords(
            params.courseId,
            params.lessonId,
            params.rating,
            params.choices,
            params.comment?.takeIf(String::isNotBlank),
        )
    }

    data class Params(
        val courseId: String,
        val lessonId: String,
        val rating: Int,
        val choices: Map<NavigationTarget, Boolean>,
        val comment: String?,
    ) {
        /**
         * Rating-only shorthand that fills in an empty choice map and a null comment.
         */
        constructor(courseId: String, lessonId: String, rating: Int) :
                this(courseId, lessonId, rating, emptyMap(), null)
    }
}
