package actions

import app.ui.extensions.hasMiniPlayer
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment
import workout.guidance.WorkoutGuidance

/**
 * A user's answer to a guidance; [kind] picks the screen: 1 is LearnFragment. The same LearnFragment
 * body stands as kind 1 of app.di.course.ActionInvoker, which is left out of the build.
 */
class UserClickAction(
    private val fragment: Any,
    private val kind: Int,
) : (WorkoutGuidance.Secondary) -> Unit {
    override fun invoke(result: WorkoutGuidance.Secondary) {
        when (kind) {
            1 -> {
                val fragment = this.fragment as LearnFragment
                fragment.viewModel.onGuidanceSkipped(hasMiniPlayer = fragment.hasMiniPlayer())
            }
            else -> error("UserClickAction kind $kind is not in this program")
        }
    }
}
