/*
 * Shows a goal type on the goal-choosing fragment's views: it sets the title text, checks the
 * matching radio button, shows the bottom button container and queues removal of cached fragments.
 * The body has no suspending call, but it reads fragment.binding, so it has to run while the
 * fragment's view exists.
 */
package lambdas

import android.view.View
import com.veltelio.uniwell.R
import com.veltelio.uniwell.domain.models.goal.GoalType
import com.veltelio.uniwell.presentation.trackers.fragments.goal.ChooseGoalFragment

class ObserveGoalTypeCoroutine(
    private val goalType: GoalType,
    private val fragment: ChooseGoalFragment,
) {

    suspend operator fun invoke() {
        with(fragment) {
            // The when is used as a value, so it must cover every GoalType. Gain checks btn_two,
            // Maintain checks btn_three and Loss checks btn_one.
            val buttonID: Int = when (goalType) {
                GoalType.Gain -> {
                    binding.titleView.setText(2132019021)
                    R.id.btn_two
                }
                GoalType.Maintain -> {
                    binding.titleView.setText(2132019033)
                    R.id.btn_three
                }
                GoalType.Loss -> {
                    binding.titleView.setText(2132019021)
                    R.id.btn_one
                }
            }
            binding.goalRadioGroup.check(buttonID)
            with(binding.bottomButtonContainer) {
                visibility = View.VISIBLE
                // post puts removeCachedFragments on the container's message queue, so it runs
                // after this call returns rather than during it.
                post { fragment.removeCachedFragments() }
            }
        }
    }
}
