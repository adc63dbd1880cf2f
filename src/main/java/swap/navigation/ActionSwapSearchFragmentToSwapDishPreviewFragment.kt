/*
 * Holds the arguments for the navigation action from the swap search screen to the swap dish
 * preview screen and packs them into a Bundle when NavController asks. Strings are stored
 * directly. alteTor, source and date are stored by whichever of Parcelable or Serializable their
 * class implements, and the getter throws if it implements neither. The keys written here have to
 * stay the same as the ones the preview screen reads back.
 */
package swap.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

data class ActionSwapSearchFragmentToSwapDishPreviewFragment(
    public val courseId: String,
    public val originalCourseId: String,
    public val originalCourseName: String,
    public val originalCalculationId: String,
    public val alteTor: AlteTor,
    public val source: Event.SourceValue,
    public val date: LocalDateArgWrapper?,
    public val groupId: String,
) : NavDirections {
    /**
     * Resource ID of the action; it is read together with arguments when navigating.
     */
    public override val actionId: Int = R.id.action_swapSearchFragment_to_swapDishPreviewFragment

    /**
     * A fresh Bundle is built on each access, so callers may modify the result freely.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("courseId", this.courseId)
            result.putString("originalCourseId", this.originalCourseId)
            result.putString("originalCourseName", this.originalCourseName)
            result.putString("originalCalculationId", this.originalCalculationId)
            // The class check runs on every call, and the cast cannot fail once it passes.
            if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java)) {
                result.putParcelable("alteTor", this.alteTor as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
                result.putSerializable("alteTor", this.alteTor as Serializable)
            } else {
                throw UnsupportedOperationException(AlteTor::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(Event.SourceValue::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Event.SourceValue::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(Event.SourceValue::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("groupId", this.groupId)
            if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
                // A null date is stored as a null value under "date", not left out, which keeps
                // the key present for readers that require it.
                result.putParcelable("date", this.date as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
                result.putSerializable("date", this.date as Serializable?)
            } else {
                throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
