/*
 * Navigates the lesson fragment to itself for each tooltip text, reusing source and course id from
 * its current nav arguments and passing the text with a true flag.
 */
package app.galdara

import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment

class LessonTooltipCollector(private val fragment: LessonFragment) {

    suspend fun emit(text: String) {
        fragment.navigateTo(
            LessonSelfActionArgs(
                fragment.navArgs.source,
                fragment.navArgs.courseId,
                text,
                true
            ),
            null
        )
    }
}
