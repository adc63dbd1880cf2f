/*
 * Carries the arguments for the navigation action from the dish selection screen to the swap dish
 * preview screen and turns them into a Bundle on request. The five strings go in with putString
 * under their own names. alteTor, source and date are each checked at run time and stored as
 * Parcelable or as Serializable. The Bundle keys must match the names the destination reads, so
 * renaming a key on one side alone breaks the hand-off.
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

data class ActionSelectDishFragmentToSwapDishPreviewFragment(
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
     * NavController uses this action ID together with arguments to choose the destination.
     */
    public override val actionId: Int = R.id.action_selectDishFragment_to_swapDishPreviewFragment

    /**
     * Builds a new Bundle on every read, so changing the returned Bundle never affects this object
     * or later reads.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("courseId", this.courseId)
            result.putString("originalCourseId", this.originalCourseId)
            result.putString("originalCourseName", this.originalCourseName)
            result.putString("originalCalculationId", this.originalCalculationId)
            // Parcelable is tested first, so a type that is both is stored as Parcelable; a type
            // that is neither makes every read of arguments throw.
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
                // date is nullable, so a null is still written under the "date" key and the key is
                // present either way.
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
