/*
 * Turns each Int emitted by a flow into navigation from the lesson screen to the rate-lesson
 * screen, carrying the course id, lesson id and source from the fragment's navArgs.
 */
package app.galdara

import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import kotlinx.coroutines.flow.FlowCollector

class LessonNavigationCollector(
    private val fragment: LessonFragment
) : FlowCollector<Int> {

    /**
     * Every emission navigates again; the emitted index is passed unchanged as the third direction
     * argument.
     */
    override suspend fun emit(index: Int) {
        fragment.apply {
            val args = navArgs
            navigateTo(
                LessonFragmentDirections.actionLessonFragmentToRateLessonFragment(
                    args.courseId,
                    args.lessonId,
                    index,
                    args.source
                ),
                null
            )
        }
    }

}
