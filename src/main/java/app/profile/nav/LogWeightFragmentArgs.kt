/*
 * Rebuilds the log-weight screen's arguments from a Bundle: source is required and must be
 * non-null, while date is optional and becomes null when its key is absent. Each value is read
 * with an untyped Bundle.get and cast, after a reflective check that its type is Parcelable or
 * Serializable.
 */
package app.profile.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.analytics.event.Event.SourceValue
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

data class LogWeightFragmentArgs(
  val source: SourceValue,
  val date: LocalDateArgWrapper?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LogWeightFragmentArgs {
      // Set the class loader before any get so that custom Parcelable values can be unmarshalled
      // with this app's classes.
      bundle.classLoader = LogWeightFragmentArgs::class.java.classLoader
      val __source : SourceValue?
      if (bundle.containsKey("source")) {
        // The checked classes are fixed, so this test gives the same answer on every call: either
        // the value is read or the method always throws.
        if (Parcelable::class.java.isAssignableFrom(SourceValue::class.java) ||
            Serializable::class.java.isAssignableFrom(SourceValue::class.java)) {
          __source = bundle.get("source") as SourceValue?
        } else {
          throw UnsupportedOperationException(SourceValue::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, while date accepts an explicit
        // null.
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      val __date : LocalDateArgWrapper?
      if (bundle.containsKey("date")) {
        if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java) ||
            Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
          // An explicit null stored under "date" gives the same result as a missing key.
          __date = bundle.get("date") as LocalDateArgWrapper?
        } else {
          throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __date = null
      }
      return LogWeightFragmentArgs(__source, __date)
    }
  }
}
