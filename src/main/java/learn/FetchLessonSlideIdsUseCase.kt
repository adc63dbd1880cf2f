/*
 * Takes a lesson id in its params, passes it to fetchRecord on the UserDataSource and returns that
 * list of slide ids unchanged; the base UseCase receives the Providers weightProvider.
 */
package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import usecase.UseCase

class FetchLessonSlideIdsUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource,
) : UseCase<List<String>, FetchLessonSlideIdsUseCase.FetchLessonSlideIdsParams>(dispatcherProvider.weightProvider) {

    class FetchLessonSlideIdsParams(val lessonId: String)

    override suspend fun execute(params: FetchLessonSlideIdsParams): List<String> {
        return learnRepository.fetchRecord(params.lessonId)
    }
}
