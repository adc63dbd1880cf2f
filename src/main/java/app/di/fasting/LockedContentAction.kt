/*
 * Describes the navigation from the fasting screen to the locked content destination, passing one
 * LockedContent value under the "lockedContent" key. Serialization follows whichever of Parcelable
 * or Serializable the type implements, checked in that order, and equality and hashing use that
 * value alone.
 */
package app.di.fasting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.paywall.models.LockedContent
import java.io.Serializable

class LockedContentAction constructor(
  val lockedContent: LockedContent
) : NavDirections {
  override val actionId: Int = R.id.action_fasting_to_locked_content

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(LockedContent::class.java)) {
        result.putParcelable("lockedContent", this.lockedContent as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LockedContent::class.java)) {
        result.putSerializable("lockedContent", this.lockedContent as Serializable)
      } else {
        // Reached only when LockedContent implements neither interface. The exception is thrown on
        // every read of arguments, not at construction, so creating the action still succeeds.
        throw UnsupportedOperationException(LockedContent::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is LockedContentAction) return false
    if (this.lockedContent != other.lockedContent) return false
    return true
  }

  override fun hashCode(): Int = this.lockedContent.hashCode()

  override fun toString(): String = "ActionFastingToLockedContent(lockedContent=${lockedContent})"
}
