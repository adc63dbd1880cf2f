/*
 * Reads the fasting onboarding dialog's two navigation arguments from a Bundle into a typed value.
 * fromBundle requires both keys. A missing key, or a null source, throws IllegalArgumentException
 * instead of falling back to a default.
 */
package fasting.onboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.presentation.fasting.onboard.models.FastingOnboardSource
import java.io.Serializable

public data class FastingOnboardDialogArgs(
  public val daysFromToday: Int,
  public val source: FastingOnboardSource,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FastingOnboardDialogArgs {
      // Set before any read, so a Parcelable or Serializable source can be rebuilt with this
      // class's loader.
      bundle.setClassLoader(FastingOnboardDialogArgs::class.java.classLoader)
      val __daysFromToday : Int
      // No default exists, so an absent key fails, and a present key is read as an Int.
      if (bundle.containsKey("daysFromToday")) {
        __daysFromToday = bundle.getInt("daysFromToday")
      } else {
        throw IllegalArgumentException("Required argument \"daysFromToday\" is missing and does not have an android:defaultValue")
      }
      val __source : FastingOnboardSource?
      if (bundle.containsKey("source")) {
        // Checked against the class at runtime. If FastingOnboardSource is neither Parcelable nor
        // Serializable, any bundle that holds a source is rejected.
        if (Parcelable::class.java.isAssignableFrom(FastingOnboardSource::class.java) ||
            Serializable::class.java.isAssignableFrom(FastingOnboardSource::class.java)) {
          __source = bundle.get("source") as FastingOnboardSource?
        } else {
          throw UnsupportedOperationException(FastingOnboardSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      return FastingOnboardDialogArgs(__daysFromToday, __source)
    }
  }
}
