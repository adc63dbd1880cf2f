/*
 * Describes the navigation to the rate-us bottom sheet, passing one rate-us source under the
 * "source" key. The value is written as Parcelable or Serializable according to its class, and
 * equality and hashing use the source alone.
 */
package app.di.fasting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource
import java.io.Serializable

/**
 * Omitting the argument gives RateUsSource.Fasting.
 */
class RateUsSheetAction constructor(
  val source: RateUsSource = RateUsSource.Fasting
) : NavDirections {
  override val actionId: Int = R.id.action_diary_fragment_to_rate_us_bottom_sheet_dialog

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(RateUsSource::class.java)) {
        result.putParcelable("source", this.source as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RateUsSource::class.java)) {
        result.putSerializable("source", this.source as Serializable)
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is RateUsSheetAction) return false
    if (this.source != other.source) return false
    return true
  }

  override fun hashCode(): Int = this.source.hashCode()

  override fun toString(): String = "ActionDiaryFragmentToRateUsBottomSheetDialog(source=${source})"
}
