/*
 * Describes the navigation action from the swap group screen to the dish preview screen. The
 * constructor fields hold the values, and each read of arguments packs them into a Bundle under
 * keys equal to the field names, which the destination reads back by those same keys.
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

public data class ActionSwapGroupFragmentToSwapDishPreviewFragment(
    val courseId: String,
    val originalCourseId: String,
    val originalCourseName: String,
    val originalCalculationId: String,
    val alteTor: AlteTor,
    val source: Event.SourceValue,
    val date: LocalDateArgWrapper?,
    val groupId: String,
) : NavDirections {
  /**
   * The navigation graph action this direction triggers, read together with arguments when
   * navigating.
   */
  override val actionId: Int = R.id.action_swapGroupFragment_to_swapDishPreviewFragment

  override val arguments: Bundle
    get() {
      // A new Bundle is built on every read, so changing a returned Bundle does not change this
      // object or later reads.
      val result = Bundle()
      result.putString("courseId", this.courseId)
      result.putString("originalCourseId", this.originalCourseId)
      result.putString("originalCourseName", this.originalCourseName)
      result.putString("originalCalculationId", this.originalCalculationId)
      // Parcelable is tested first, so a type implementing both interfaces is stored with
      // putParcelable; the test is on the declared class, not the runtime value.
      if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java)) {
        result.putParcelable("alteTor", this.alteTor as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
        result.putSerializable("alteTor", this.alteTor as Serializable)
      } else {
        // Thrown on every read of arguments if AlteTor implements neither interface, not at
        // construction.
        throw UnsupportedOperationException(AlteTor::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // If this throws, groupId and date are never added, because the Bundle is filled in order
      // and the whole read fails.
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
        // A null date still writes the "date" key, mapped to null, so a reader that checks for the
        // key finds it present.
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
