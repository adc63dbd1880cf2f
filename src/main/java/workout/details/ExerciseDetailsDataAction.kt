/*
 * Hands one exercise state to the exercise details fragment's controller each time it is executed.
 */
package workout.details

import com.veltelio.uniwell.presentation.workout.fragment.ExerciseDetailsFragment
import app.workout.state2.ExerciseState

class ExerciseDetailsDataAction(
    private val fragment: ExerciseDetailsFragment,
    private val state: ExerciseState
) {

    suspend fun execute() {
        fragment.exerciseController.setData(state)
    }
}
