/*
 * Opens a course from the learn screen. The pair's first value is the course id and the second is
 * the lesson id, and navigation always asks the lesson to start and play at once, with Learn as
 * the source.
 */
package app.home.learn

import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.analytics.event.LessonSource
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment

internal class LearnCourseOpener(
    private val fragment: LearnFragment,
) : suspend (Pair<String, String>) -> Unit {

    override suspend fun invoke(courseData: Pair<String, String>) {
        fragment.findNavController().navigate(
            ActionLearnToCourse(source = LessonSource.Learn, courseId = courseData.first, lessonId = courseData.second, playWhenReady = true, startLesson = true)
        )
    }
}
