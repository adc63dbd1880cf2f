/*
 * Opens the sharing dialog for the lesson in a ShareLesson state. The course id, lesson id, source
 * and sharing model are placed in a Bundle. Nothing happens if the lesson or either of its ids is
 * null.
 */
package app.home

import android.os.Bundle
import com.veltelio.uniwell.R
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.analytics.event.LessonSource
import com.veltelio.uniwell.presentation.course.lesson.models.SharingModel
import com.veltelio.uniwell.presentation.home.HomeFragment
import java.io.Serializable
import lesson.state.LessonState

@Suppress("DEPRECATION")
fun shareLessonSuspend(r: LessonState.ShareLesson, f: HomeFragment) {
    val courseId = r.lesson?.courseId
    val lessonId = r.lesson?.lessonId
    // Both ids must be non-null. A lesson with a null lessonId is skipped even when courseId is
    // set.
    if (courseId != null && lessonId != null) {
        val navController = f.findNavController()
        val source = r.source
        val bundle = Bundle()
        bundle.putString("courseId", courseId)
        bundle.putString("lessonId", lessonId)
        // The source is stored by the same rule as in openLessonSuspend: Parcelable first, then
        // Serializable, otherwise an exception is thrown.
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
        val sharingModel = r.sharingModel
        // The sharing model is handled the same way, but the casts are nullable, so a null model
        // is stored as null under "sharingModel" rather than failing.
        if (Parcelable::class.java.isAssignableFrom(SharingModel::class.java)) {
            bundle.putParcelable("sharingModel", sharingModel as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(SharingModel::class.java)) {
                throw UnsupportedOperationException(
                    SharingModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("sharingModel", sharingModel as Serializable?)
        }
        navController.navigate(R.id.action_to_dialog_sharing, bundle, null, null)
    }
}
