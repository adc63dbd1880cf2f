/*
 * Rebuilds the swap-dish preview's navigation arguments from a Bundle. fromBundle reads the keys
 * in a fixed order and throws on the first required key that is missing or, except for date, holds
 * null; groupId alone falls back to a default. AlteTor, Event.SourceValue and LocalDateArgWrapper
 * values are read only after checking that their class is Parcelable or Serializable. The values
 * are then passed by position to the constructor.
 */
package swap.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

data class SwapDishPreviewFragmentArgs(
  val courseId: String,
  val originalCourseId: String,
  val originalCourseName: String,
  val originalCalculationId: String,
  val alteTor: AlteTor,
  val source: Event.SourceValue,
  val date: LocalDateArgWrapper?,
  val groupId: String
) : NavArgs {
  companion object {
    /**
     * Each field is read from the key of the same name, and the returned object holds those values
     * as read.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): SwapDishPreviewFragmentArgs {
      // Sets the class loader before any read so that Parcelable and Serializable values of app
      // classes such as AlteTor can be rebuilt from the bundle.
      bundle.classLoader = SwapDishPreviewFragmentArgs::class.java.classLoader
      // Every String argument follows this pattern: a missing key and a key mapped to null both
      // throw IllegalArgumentException, with different messages, so a caller must store a non-null
      // string under each key.
      val __courseId : String?
      if (bundle.containsKey("courseId")) {
        __courseId = bundle.getString("courseId")
        if (__courseId == null) {
          throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
      }

      val __originalCourseId : String?
      if (bundle.containsKey("originalCourseId")) {
        __originalCourseId = bundle.getString("originalCourseId")
        if (__originalCourseId == null) {
          throw IllegalArgumentException("Argument \"originalCourseId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"originalCourseId\" is missing and does not have an android:defaultValue")
      }

      val __originalCourseName : String?
      if (bundle.containsKey("originalCourseName")) {
        __originalCourseName = bundle.getString("originalCourseName")
        if (__originalCourseName == null) {
          throw IllegalArgumentException("Argument \"originalCourseName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"originalCourseName\" is missing and does not have an android:defaultValue")
      }

      val __originalCalculationId : String?
      if (bundle.containsKey("originalCalculationId")) {
        __originalCalculationId = bundle.getString("originalCalculationId")
        if (__originalCalculationId == null) {
          throw IllegalArgumentException("Argument \"originalCalculationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"originalCalculationId\" is missing and does not have an android:defaultValue")
      }

      val __alteTor : AlteTor?
      if (bundle.containsKey("alteTor")) {
        // AlteTor must be Parcelable or Serializable so that bundle.get can return it as
        // stored. The cast fails with ClassCastException if the key holds some other type.
        if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java) ||
            Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
          __alteTor = bundle.get("alteTor") as AlteTor?
        } else {
          // Depends only on the AlteTor class, so either every call reaches this throw or none
          // does, whatever the bundle holds.
          throw UnsupportedOperationException(AlteTor::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__alteTor == null) {
          throw IllegalArgumentException("Argument \"alteTor\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"alteTor\" is missing and does not have an android:defaultValue")
      }

      val __source : Event.SourceValue?
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(Event.SourceValue::class.java) ||
            Serializable::class.java.isAssignableFrom(Event.SourceValue::class.java)) {
          // Same rule as alteTor: the value must be a Parcelable or Serializable SourceValue,
          // and null is rejected below.
          __source = bundle.get("source") as Event.SourceValue?
        } else {
          throw UnsupportedOperationException(Event.SourceValue::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }

      // groupId is the one argument with a default: a missing key gives an empty string, yet a key
      // that is present and holds null still throws.
      val __groupId : String?
      if (bundle.containsKey("groupId")) {
        __groupId = bundle.getString("groupId")
        if (__groupId == null) {
          throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __groupId = ""
      }

      // date is the only argument whose type is nullable: the key must exist, but a null value is
      // accepted and passed on unchanged.
      val __date : LocalDateArgWrapper?
      if (bundle.containsKey("date")) {
        if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java) ||
            Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
          __date =
              bundle.get("date") as LocalDateArgWrapper?
        } else {
          throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
      }

      // Arguments are passed by position, with date before groupId as the constructor declares
      // them, not in the order they were read.
      return SwapDishPreviewFragmentArgs(__courseId, __originalCourseId, __originalCourseName,
          __originalCalculationId, __alteTor, __source, __date, __groupId)
    }
  }
}
