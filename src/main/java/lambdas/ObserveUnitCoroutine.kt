/*
 * Pops the goal-choosing fragment's navigation back stack on each Unit event, and ignores the
 * event value.
 */
package lambdas

import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.presentation.trackers.fragments.goal.ChooseGoalFragment

class ObserveUnitCoroutine(private val fragment: ChooseGoalFragment) {

    suspend operator fun invoke(event: Unit) {
        with(fragment) {
            findNavController().popBackStack()
        }
    }
}
