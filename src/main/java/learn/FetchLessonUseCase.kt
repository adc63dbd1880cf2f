/*
 * Takes a course id and a lesson id, passes both in that order to removeEntry on the
 * UserDataSource and returns the UnitResult it gives back; the base UseCase gets the
 * weightProvider.
 */
package learn

import app.data.source.UserDataSource
import app.model5.UnitResult
import app.provider3.Providers
import usecase.UseCase

class FetchLessonUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource,
) : UseCase<UnitResult, FetchLessonUseCase.FetchLessonParams>(dispatcherProvider.weightProvider) {

    class FetchLessonParams(val courseId: String, val lessonId: String)

    override suspend fun execute(params: FetchLessonParams): UnitResult {
        return learnRepository.removeEntry(params.courseId, params.lessonId)
    }
}
