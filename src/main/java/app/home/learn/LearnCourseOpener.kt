package app.home.learn

import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.analytics.event.LessonSource
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment

internal class LearnCourseOpener(
    private val fragment: LearnFragment,
) {

    /**
     * The pair holds two strings, passed in order as the first and second arguments.
     */
    suspend operator fun invoke(courseData: Pair<String, String>) {
        fragment.findNavController().navigate(
            ActionLearnToCourse(LessonSource.Learn, courseData.first, courseData.second, true, true)
        )
    }
}
