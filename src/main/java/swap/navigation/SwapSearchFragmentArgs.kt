/*
 * Holds the swap search screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires all four keys to be present, and courseId and alteTor must also be non-null. The date
 * value may be null, and any missing key ends in an IllegalArgumentException.
 */
package swap.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

public data class SwapSearchFragmentArgs(
    public val courseId: String,
    public val isMicrophoneClicked: Boolean,
    public val alteTor: AlteTor,
    public val date: LocalDateArgWrapper?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SwapSearchFragmentArgs {
      // Sets the class loader so that app-defined Parcelable or Serializable values such as
      // alteTor and date can be read back from the Bundle.
      bundle.setClassLoader(SwapSearchFragmentArgs::class.java.classLoader)
      val __courseId : String?
      if (bundle.containsKey("courseId")) {
        __courseId = bundle.getString("courseId")
        if (__courseId == null) {
          throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
      }
      val __isMicrophoneClicked : Boolean
      // The key is checked first because getBoolean returns false for an absent key, which would
      // hide a missing argument.
      if (bundle.containsKey("isMicrophoneClicked")) {
        __isMicrophoneClicked = bundle.getBoolean("isMicrophoneClicked")
      } else {
        throw IllegalArgumentException("Required argument \"isMicrophoneClicked\" is missing and does not have an android:defaultValue")
      }
      val __alteTor : AlteTor?
      if (bundle.containsKey("alteTor")) {
        // This checks the declared class, not the stored value. A value of some other type passes
        // this check and then fails the cast with a ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java) ||
            Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
          __alteTor = bundle.get("alteTor") as AlteTor?
        } else {
          throw UnsupportedOperationException(AlteTor::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__alteTor == null) {
          throw IllegalArgumentException("Argument \"alteTor\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"alteTor\" is missing and does not have an android:defaultValue")
      }
      // Unlike alteTor, there is no null check here: a Bundle mapping "date" to null yields date =
      // null, while a Bundle without the key throws.
      val __date : LocalDateArgWrapper?
      if (bundle.containsKey("date")) {
        if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java) ||
            Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
          __date = bundle.get("date") as LocalDateArgWrapper?
        } else {
          throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
      }
      // Reaching this line means every required key was present and each non-null argument held a
      // value.
      return SwapSearchFragmentArgs(__courseId, __isMicrophoneClicked, __alteTor, __date)
    }
  }
}
