/*
 * Loads a lesson and appends a closing slide. The fetched slides must be non-empty, and the result
 * is a new LessonDetails with the same lesson, the original slides and a trailing
 * SlideLayout.Final.
 */
package learn

import app.data.source.UserDataSource
import app.learn2.LessonDetails
import app.learn2.SlideLayout
import app.provider3.Providers
import usecase.UseCase

class GetLessonUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource,
) : UseCase<LessonDetails?, GetLessonUseCase.Params>(dispatcherProvider.weightProvider) {

    class Params(
        val courseId: String,
        val lessonId: String
    )

    override suspend fun execute(params: Params): LessonDetails? {
        /**
         * A missing lesson yields null rather than an error.
         */
        val lessonDetails = learnRepository.fetchOne(params.courseId, params.lessonId) ?: return null
        /**
         * An empty slide list throws IllegalStateException through error, so callers never get a
         * lesson whose only slide is the final one.
         */
        val slides = lessonDetails.slides
            .takeIf { it.isNotEmpty() }
            ?: error("Can't receive slides")
        val all = mutableListOf<SlideLayout>().apply {
            addAll(slides)
            // Final always goes last and carries the lesson's rating and both ids. For example,
            // three fetched slides give four slides in the result.
            add(SlideLayout.Final("final_slide", null, lessonDetails.lesson.rating, params.courseId, params.lessonId))
        }

        return LessonDetails(lessonDetails.lesson, all)
    }
}
