/*
 * Rebuilds the nested course navigation graph with a start destination chosen by the caller and
 * passes the container's own arguments down to it. The Bundle uses the keys that
 * CourseContainerFragmentArgs.fromBundle reads, so the child screens can parse the same arguments.
 */
package course.container

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.fragment.NavHostFragment
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.LessonSource
import com.veltelio.uniwell.presentation.course.CourseContainerFragment
import java.io.Serializable

internal class NavigateToLessonAction(private val fragment: CourseContainerFragment) {

    // Re-inflates the course graph with the given start destination and passes the current args to it
    operator fun invoke(@IdRes lessonNavArgsId: Int) {
        // Throws if no NavHostFragment is attached under nav_host_fragment.
        val navFragment =
            fragment.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navFragment.navController
        // A fresh graph is inflated on each call, so setting its start destination leaves any
        // graph already in use untouched.
        val graph = navController.navInflater.inflate(R.navigation.course_navigation)

        graph.setStartDestination(lessonNavArgsId)

        val currentArgs = fragment.navArgs

        val args = Bundle().apply {
            putBoolean("startLesson", currentArgs.startLesson)
            putString("courseId", currentArgs.courseId)
            // A null lessonId is stored as null, which fromBundle then reads back as null.
            putString("lessonId", currentArgs.lessonId)
            when {
                // This is the same class-level test as in fromBundle, so the two files agree on
                // how source is stored.
                Parcelable::class.java.isAssignableFrom(LessonSource::class.java) -> {
                    putParcelable("source", currentArgs.source as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(LessonSource::class.java) -> {
                    putSerializable("source", currentArgs.source)
                }
                else -> {
                    throw UnsupportedOperationException(LessonSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            putBoolean("playWhenReady", currentArgs.playWhenReady)
        }

        // Replaces the current graph and opens its new start destination with these args.
        navController.setGraph(graph, args)
        // Lets the container's postponed enter transition run now that the start screen is set.
        fragment.startPostponedEnterTransition()
    }
}
