/*
 * Reads the single required exerciseId argument of the exercise details screen from a navigation
 * Bundle and throws IllegalArgumentException if it is missing or null.
 */
package workout.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class ExerciseDetailsFragmentArgs(
  val exerciseId: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExerciseDetailsFragmentArgs {
      bundle.classLoader = ExerciseDetailsFragmentArgs::class.java.classLoader
      val __exerciseId : String?
      if (bundle.containsKey("exerciseId")) {
        __exerciseId = bundle.getString("exerciseId")
        // A present key holding null fails here, before the non-null field is built.
        if (__exerciseId == null) {
          throw IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
      }
      return ExerciseDetailsFragmentArgs(__exerciseId)
    }
  }
}
