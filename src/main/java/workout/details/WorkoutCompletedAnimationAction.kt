/*
 * Plays the end-of-workout sequence on the daily workout fragment. It first handles the workout
 * view's voice-over player and queues at most one compliment clip. It then fills the completed
 * screen's title with the calorie amount and springs the completed view up from zero scale on both
 * axes.
 */
package workout.details

import androidx.core.view.isVisible
import androidx.dynamicanimation.animation.DynamicAnimation
import app.extensions.randomElementOrNull
import app.model2.PlayingItem
import app.model5.Amount
import app.ui2.createSpringAnimation
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.workout.fragment.DailyWorkoutFragment
import bn.CompletedTextAnimationEnd

class WorkoutCompletedAnimationAction(
    private val fragment: DailyWorkoutFragment,
    private val caloriesAmount: Amount
) {

    suspend fun execute() {
        with(fragment.binding.workoutContainer.workoutView.voiceOverPlayer.player) {
            if (P()) R0()
        }

        with(fragment) {
            // The compliment is picked at random from the current unit's voice-over, and any null
            // link in the chain gives null.
            val compliment =
                workoutUnitBinding?.voiceOver?.compliment?.randomElementOrNull()?.url?.let(
                    PlayingItem::Audio
                )
            // listOfNotNull gives an empty playlist when no compliment was found, so nothing is
            // queued in that case.
            workoutVoiceOverPlayer.setPlaylist(listOfNotNull(compliment))
            workoutVoiceOverPlayer.player.P0(true)
        }

        val workoutCompletedView = fragment.binding.completedContainer.workoutCompletedView
        with(workoutCompletedView) {
            with(binding) {
                completedView.isVisible = false
                infoView.isVisible = false
                infoView.isVisible = false

                // The calorie amount passes through toInt, so a fractional amount such as 123.9 is
                // shown as 123.
                titleText.text = context.getString(
                    R.string.daily_workout_completed_title,
                    caloriesAmount.amount.toInt(),
                )

                animationView.d()
                workoutCompletedView.isVisible = true

                with(binding.completedView) {
                    // The view is shrunk to zero before it becomes visible, so it does not appear
                    // at full size before the springs grow it.
                    scaleX = 0f
                    scaleY = 0f
                    isVisible = true
                }

                // Each axis gets its own spring toward scale 1, so the two axes animate
                // independently.
                with(createSpringAnimation(binding.completedView, DynamicAnimation.SCALE_X, 1f)) {
                    f()
                }

                with(
                    createSpringAnimation(
                        binding.completedView,
                        DynamicAnimation.SCALE_Y,
                        1f
                    )
                ) {
                    // Only the Y-axis spring receives the end handler, so that handler is tied to
                    // the Y animation alone.
                    b(CompletedTextAnimationEnd(binding.completedView, workoutCompletedView))

                    f()
                }
            }
        }
    }
}
