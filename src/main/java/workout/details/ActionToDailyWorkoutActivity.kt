package workout.details

import G4.Z_2
import android.os.Bundle

data class ActionWorkoutDetailsFragmentToDailyWorkoutActivity(
    val workoutId: String,
    val workoutDay: Int
) : Z_2 {
    override fun b(): Int = 2131362072

    /**
     * Packs both arguments under the keys the target reads; workoutId is never null here.
     */
    override fun a(): Bundle {
        val result = Bundle()
        result.putString("workoutId", this.workoutId)
        result.putInt("workoutDay", this.workoutDay)
        return result
    }
}
