/*
 * Describes a navigation to R.id.lessonSelfAction that carries a course id, a lesson id, a source
 * and a fetch flag. Each read of arguments builds a new Bundle from them.
 */
package app.galdara

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.LessonSource
import java.io.Serializable

data class LessonSelfActionArgs(
    val source: LessonSource,
    val courseId: String,
    val lessonId: String,
    val needFetchLessonFromApi: Boolean,
) : NavDirections {
    override val actionId: Int
        get() = R.id.lessonSelfAction

    override val arguments: Bundle
        get() =
            Bundle().apply {
                putString("courseId", courseId)
                putString("lessonId", lessonId)
                // The branch depends only on the LessonSource class, so every instance takes the
                // same path. A type that is neither Parcelable nor Serializable makes every read
                // throw.
                if (Parcelable::class.java.isAssignableFrom(LessonSource::class.java)) {
                    putParcelable("source", source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LessonSource::class.java)) {
                    putSerializable("source", source)
                } else {
                    throw UnsupportedOperationException(
                        LessonSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                putBoolean("needFetchLessonFromApi", needFetchLessonFromApi)
            }

    /**
     * Combines the fields with factor 31 in the order courseId, lessonId, source, flag.
     */
    override fun hashCode(): Int =
        ((courseId.hashCode() * 31 + lessonId.hashCode()) * 31 + source.hashCode()) * 31 +
            needFetchLessonFromApi.hashCode()

    override fun toString(): String =
        "ActionLessonToSelf(courseId=$courseId, lessonId=$lessonId, source=$source, needFetchLessonFromApi=$needFetchLessonFromApi)"
}
