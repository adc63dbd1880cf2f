package workout.details

import G4.Z_2
import android.os.Bundle

data class ActionWorkoutDetailsFragmentToBuy(
    val workoutId: String?,
    val workoutDay: Int
) : Z_2 {
    override fun b(): Int = 2131362071

    override fun a(): Bundle {
        val result = Bundle()
        // workoutId is nullable here, so a null is stored under the key as is.
        result.putString("workoutId", this.workoutId)
        result.putInt("workoutDay", this.workoutDay)
        return result
    }
}
