/*
 * Handles a tap on a course in the Learn screen. It navigates to ActionLearnToCourse with the
 * Learn source, no lesson id, and both playback and lesson start off, sharing the tapped image as
 * header_image.
 */
package app.home.learn

import android.widget.ImageView
import com.veltelio.uniwell.analytics.event.LessonSource
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment
import androidx.navigation.fragment.FragmentNavigatorExtras

class LearnCourseClickListener(
    val fragment: LearnFragment
) : (String, ImageView) -> Unit {
    override fun invoke(
        courseId: String,
        imageView: ImageView
    ) {
        val extras = FragmentNavigatorExtras(Pair(imageView, "header_image"))
        val source = LessonSource.Learn
        // Named arguments guard against mixing up the two Boolean flags and the nullable lesson
        // id.
        fragment.navigateTo(ActionLearnToCourse(source = source, courseId = courseId, lessonId = null, playWhenReady = false, startLesson = false), extras)
    }
}
