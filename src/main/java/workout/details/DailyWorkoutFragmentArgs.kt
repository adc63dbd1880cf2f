/*
 * Turns the navigation Bundle for the daily workout screen into a typed pair of workout id and
 * day, and throws IllegalArgumentException when either argument is absent.
 */
package workout.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class DailyWorkoutFragmentArgs(
  val workoutId: String,
  val workoutDay: Int
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DailyWorkoutFragmentArgs {
      // The class loader is set before any read, so values in the Bundle resolve against this
      // app's classes.
      bundle.classLoader = DailyWorkoutFragmentArgs::class.java.classLoader
      val __workoutId : String?
      if (bundle.containsKey("workoutId")) {
        __workoutId = bundle.getString("workoutId")
        // A key that is present but holds null is rejected with its own message, separate from a
        // missing key.
        if (__workoutId == null) {
          throw IllegalArgumentException("Argument \"workoutId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"workoutId\" is missing and does not have an android:defaultValue")
      }
      val __workoutDay : Int
      // Only the key's presence is checked, so any stored day is accepted, including 0 or a
      // negative number.
      if (bundle.containsKey("workoutDay")) {
        __workoutDay = bundle.getInt("workoutDay")
      } else {
        throw IllegalArgumentException("Required argument \"workoutDay\" is missing and does not have an android:defaultValue")
      }
      return DailyWorkoutFragmentArgs(__workoutId, __workoutDay)
    }
  }
}
