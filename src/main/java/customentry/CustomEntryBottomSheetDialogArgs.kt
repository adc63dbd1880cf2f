/*
 * Carries the six arguments of the custom entry bottom sheet and converts them to and from a
 * Bundle, using keys that match the property names. toBundle stores each object value with
 * putParcelable or putSerializable, chosen by whether the declared type implements Parcelable or
 * Serializable. fromBundle reads the values back under the same keys, so both methods must agree
 * on every key. fromBundle requires every key to be present, even for the nullable
 * preparedNutritions and photoSource, and it throws IllegalArgumentException if any of the four
 * non-null arguments holds null.
 */
package customentry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import com.veltelio.uniwell.presentation.trackers.models.CustomEntryPreparedNutritions
import java.io.Serializable

public data class CustomEntryBottomSheetDialogArgs(
    public val alteTor: AlteTor,
    public val date: LocalDateArgWrapper,
    public val preparedNutritions: CustomEntryPreparedNutritions?,
    public val source: String,
    public val photoSource: String?,
    public val tab: String,
) : NavArgs {
  /** Writes every key, the nullable ones too, as fromBundle requires them all. */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The checks test the declared classes, not the runtime values, so each property always takes
    // the same branch; a type that implements neither interface throws on every call before
    // anything is stored for it.
    if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java)) {
      result.putParcelable("alteTor", alteTor as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
      result.putSerializable("alteTor", alteTor as Serializable)
    } else {
      throw UnsupportedOperationException(AlteTor::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
      result.putParcelable("date", date as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
      result.putSerializable("date", date as Serializable)
    } else {
      throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(CustomEntryPreparedNutritions::class.java)) {
      // A null preparedNutritions is still written under its key, so fromBundle finds the key and
      // returns null instead of failing as missing.
      result.putParcelable("preparedNutritions", preparedNutritions as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CustomEntryPreparedNutritions::class.java)) {
      result.putSerializable("preparedNutritions", preparedNutritions as Serializable?)
    } else {
      throw UnsupportedOperationException(CustomEntryPreparedNutritions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("source", source)
    // photoSource is written even when null for the same reason: putString keeps the key with a
    // null value.
    result.putString("photoSource", photoSource)
    result.putString("tab", tab)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CustomEntryBottomSheetDialogArgs {
      // Setting the class loader first lets the bundle restore app classes such as AlteTor when
      // get is called below.
      bundle.classLoader = CustomEntryBottomSheetDialogArgs::class.java.classLoader
      val __alteTor : AlteTor?
      if (bundle.containsKey("alteTor")) {
        if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java) ||
            Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
          // The nullable cast lets a stored null through to the check below, while a value of some
          // other type throws ClassCastException here.
          __alteTor = bundle.get("alteTor") as AlteTor?
        } else {
          throw UnsupportedOperationException(AlteTor::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__alteTor == null) {
          throw IllegalArgumentException("Argument \"alteTor\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"alteTor\" is missing and does not have an android:defaultValue")
      }
      val __date : LocalDateArgWrapper?
      if (bundle.containsKey("date")) {
        if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java) ||
            Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
          __date = bundle.get("date") as LocalDateArgWrapper?
        } else {
          throw UnsupportedOperationException(LocalDateArgWrapper::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__date == null) {
          throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
      }
      val __preparedNutritions : CustomEntryPreparedNutritions?
      if (bundle.containsKey("preparedNutritions")) {
        if (Parcelable::class.java.isAssignableFrom(CustomEntryPreparedNutritions::class.java) ||
            Serializable::class.java.isAssignableFrom(CustomEntryPreparedNutritions::class.java)) {
          // Unlike alteTor and date, no null check follows, so a present key holding null yields a
          // null preparedNutritions.
          __preparedNutritions = bundle.get("preparedNutritions") as CustomEntryPreparedNutritions?
        } else {
          throw UnsupportedOperationException(CustomEntryPreparedNutritions::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preparedNutritions\" is missing and does not have an android:defaultValue")
      }
      val __source : String?
      if (bundle.containsKey("source")) {
        // getString returns null both for a stored null and for a non-String value under the key,
        // so either case reaches the null check below.
        __source = bundle.getString("source")
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      val __photoSource : String?
      if (bundle.containsKey("photoSource")) {
        // photoSource may be null, but its key must still be present.
        __photoSource = bundle.getString("photoSource")
      } else {
        throw IllegalArgumentException("Required argument \"photoSource\" is missing and does not have an android:defaultValue")
      }
      val __tab : String?
      if (bundle.containsKey("tab")) {
        __tab = bundle.getString("tab")
        if (__tab == null) {
          throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue")
      }
      // The arguments are in constructor order: alteTor, date, preparedNutritions, source,
      // photoSource, tab.
      return CustomEntryBottomSheetDialogArgs(__alteTor, __date, __preparedNutritions, __source, __photoSource, __tab)
    }
  }
}
