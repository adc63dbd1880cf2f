/*
 * Describes the navigation from the fasting screen to the feature stub dialog, passing one stub
 * type under the "stubType" key. The value goes in as Parcelable or Serializable, depending on
 * which interface FeatureStub implements, and two actions are equal exactly when their stub types
 * are equal.
 */
package app.di.fasting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import java.io.Serializable

class FeatureStubAction constructor(
  val stubType: FeatureStub
) : NavDirections {
  override val actionId: Int = R.id.action_fasting_fragment_to_fasting_feature_stub_dialog

  /**
   * Each cast runs only after isAssignableFrom has shown that FeatureStub implements that
   * interface, so neither cast can fail.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(FeatureStub::class.java)) {
        result.putParcelable("stubType", this.stubType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FeatureStub::class.java)) {
        result.putSerializable("stubType", this.stubType as Serializable)
      } else {
        throw UnsupportedOperationException(FeatureStub::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is FeatureStubAction) return false
    if (this.stubType != other.stubType) return false
    return true
  }

  override fun hashCode(): Int = this.stubType.hashCode()

  override fun toString(): String = "ActionFastingFragmentToFastingFeatureStubDialog(stubType=${stubType})"
}
