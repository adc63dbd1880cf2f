/*
 * Rebuilds the workout details screen's arguments from a Bundle. It requires both the "workoutId"
 * and "workoutDay" keys, and a missing key or null id throws IllegalArgumentException.
 */
package workout.details

import androidx.navigation.NavArgs
import android.os.Bundle

data class WorkoutDetailsFragmentArgs(
    val workoutId: String,
    val workoutDay: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkoutDetailsFragmentArgs {
            // The class loader is set before any read, so the bundle unmarshals its values with
            // this class's loader.
            bundle.classLoader = WorkoutDetailsFragmentArgs::class.java.classLoader
            val __workoutId : String?
            if (bundle.containsKey("workoutId")) {
                __workoutId = bundle.getString("workoutId")
                if (__workoutId == null) {
                    throw IllegalArgumentException("Argument \"workoutId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"workoutId\" is missing and does not have an android:defaultValue")
            }
            var __workoutDay : Int
            // The containsKey check is needed because getInt returns 0 for a missing key, which
            // would look the same as a real day 0.
            if (bundle.containsKey("workoutDay")) {
                __workoutDay = bundle.getInt("workoutDay")
            } else {
                throw IllegalArgumentException("Required argument \"workoutDay\" is missing and does not have an android:defaultValue")
            }
            return WorkoutDetailsFragmentArgs(__workoutId, __workoutDay)
        }
    }
}
