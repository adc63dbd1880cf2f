/*
 * Describes the navigation from the fasting screen to the change-plan graph, carrying one opening
 * source as the "source" bundle argument. The source is stored as Parcelable or Serializable,
 * whichever its class implements, and equality and hashing depend on it alone.
 */
package app.di.fasting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.fasting.changePlan.model.EvmeViaOpeningSource
import java.io.Serializable

class ChangePlanAction constructor(
  val source: EvmeViaOpeningSource
) : NavDirections {
  override val actionId: Int = R.id.action_fasting_fragment_to_nav_evme_via_graph

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked first, so a type implementing both goes in with putParcelable. An
      // enum class passes the Serializable check because every Java enum is Serializable. If the
      // type implements neither, every read of arguments throws.
      if (Parcelable::class.java.isAssignableFrom(EvmeViaOpeningSource::class.java)) {
        result.putParcelable("source", this.source as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EvmeViaOpeningSource::class.java)) {
        result.putSerializable("source", this.source as Serializable)
      } else {
        throw UnsupportedOperationException(EvmeViaOpeningSource::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ChangePlanAction) return false
    if (this.source != other.source) return false
    return true
  }

  override fun hashCode(): Int = this.source.hashCode()

  override fun toString(): String = "ActionFastingFragmentToNavEvmeViaGraph(source=${source})"
}
