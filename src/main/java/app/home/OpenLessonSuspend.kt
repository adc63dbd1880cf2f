/*
 * Opens the lesson dialog, passing the course id, lesson id and source in a Bundle. Nothing
 * happens while the course intro is the current destination.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import app.lesson.LessonSourceArgs
import com.veltelio.uniwell.analytics.event.LessonSource
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.HomeFragment
import java.io.Serializable

fun openLessonSuspend(r: LessonSourceArgs, f: HomeFragment) {
    val lastBackStackEntry = f.findNavController().currentBackStackEntry
    // Skip opening the lesson while the course intro is the current destination
    if (lastBackStackEntry?.destination?.id != R.id.courseIntroFragment) {
        val navController = f.findNavController()
        val source = r.source
        val bundle = Bundle()
        bundle.putString("courseId", r.courseId)
        bundle.putString("lessonId", r.lessonId)
        // How the source is stored depends on what LessonSource implements at runtime. Parcelable
        // is tried first, then Serializable. If it implements neither, an
        // UnsupportedOperationException is thrown and no navigation takes place.
        if (Parcelable::class.java.isAssignableFrom(LessonSource::class.java)) {
            bundle.putParcelable("source", source as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(LessonSource::class.java)) {
                throw UnsupportedOperationException(
                    LessonSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("source", source as Serializable)
        }
        navController.navigate(R.id.action_to_dialog_lesson, bundle, null, null)
    }
}
