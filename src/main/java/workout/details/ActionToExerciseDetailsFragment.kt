package workout.details

import G4.Z_2
import android.os.Bundle

data class ActionWorkoutDetailsFragmentToExerciseDetailsFragment(
    val exerciseId: String
) : Z_2 {
    override fun b(): Int = 2131362073

    /**
     * The exercise id is the only argument passed to the details screen.
     */
    override fun a(): Bundle {
        val result = Bundle()
        result.putString("exerciseId", this.exerciseId)
        return result
    }
}
