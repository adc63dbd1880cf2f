/*
 * Sets the fragment's main button enabled state to each value it is invoked with; nothing in the
 * body suspends.
 */
package workout.details

import com.veltelio.uniwell.presentation.workout.fragment.WorkoutDetailsFragment

class ButtonEnabledObserver(private val fragment: WorkoutDetailsFragment) {
    suspend operator fun invoke(isEnabled: Boolean) = with(fragment) {
        binding.button.isEnabled = isEnabled
    }
}
