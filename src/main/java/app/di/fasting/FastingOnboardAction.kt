/*
 * Describes the navigation from the fasting screen to the onboarding dialog, bundling a fixed
 * daysFromToday of 0 with the given onboarding source. Because daysFromToday never varies, equals
 * compares only the source, and the hash is seeded as if the constant were a field.
 */
package app.di.fasting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.fasting.onboard.models.FastingOnboardSource
import java.io.Serializable

// daysFromToday is always 0 for this action
class FastingOnboardAction constructor(
  val source: FastingOnboardSource
) : NavDirections {
  override val actionId: Int = R.id.action_fasting_fragment_to_fasting_onboard_dialog
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("daysFromToday", 0)
      // Parcelable wins when both interfaces apply; if FastingOnboardSource implements neither,
      // every read of arguments throws.
      if (Parcelable::class.java.isAssignableFrom(FastingOnboardSource::class.java)) {
        result.putParcelable("source", this.source as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FastingOnboardSource::class.java)) {
        result.putSerializable("source", this.source as Serializable)
      } else {
        throw UnsupportedOperationException(FastingOnboardSource::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is FastingOnboardAction) return false
    if (this.source != other.source) return false
    return true
  }

  override fun hashCode(): Int {
    // 0.hashCode() is 0, so a source hash of 7 gives 31 * 0 + 7 = 7, the same as
    // source.hashCode().
    var result = 0.hashCode()
    result = 31 * result + source.hashCode()
    return  result
  }

  override fun toString(): String = "ActionFastingFragmentToFastingOnboardDialog(daysFromToday=0, source=${source})"
}
