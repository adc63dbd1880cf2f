package app.galdara

import android.view.View
import app.epoxy.model.RecipeServingModel
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment
import com.veltelio.uniwell.presentation.workout.fragment.WorkoutDetailsFragment
import com.veltelio.uniwell.presentation.workout.view.WorkoutView
import app.ui2.performHapticFeedback

/**
 * The type value picks both the branch and the cast of target; a mismatched pair throws
 * ClassCastException on click.
 */
class SwitchClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val fragment = target as GaldaRaFragment
                // Does nothing while mediaBrowser is null.
                fragment.audioPlayerManager.mediaBrowser?.let {
                    val controller = it.mediaController
                    // Toggles playback
                    controller.playWhenReady = !controller.playWhenReady
                }
            }
            1 -> {
                // The servings stepper's minus frame (RecipeServingModel passes itself with type 1).
                val model = target as RecipeServingModel
                // Requires a non-null view, so calling onClick(null) with type 1 throws.
                performHapticFeedback(1, view!!)
                model.servingsListener?.invoke()
            }
            2 -> {
                val fragment = target as WorkoutDetailsFragment
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            3 -> {
                val workoutView = target as WorkoutView
                // Toggled the details container between VISIBLE and GONE; WorkoutView has neither
                // that setter nor an open binding.
                error("SwitchClickListener kind 3: WorkoutView.setDetailsVisibility and WorkoutView.binding are not in this program")
            }
            // Zendesk's own lambda (MessageComposerAttachmentMenu.b), merged here by the optimizer.
            else -> error("SwitchClickListener kind else: MessageComposerAttachmentMenu.b, the served library keeps it")
        }
    }
}
