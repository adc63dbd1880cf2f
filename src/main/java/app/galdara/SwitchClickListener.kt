package app.galdara

import android.view.View
import app.epoxy.model.RecipeServingModel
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
                // Toggled playback on the lesson audio's media controller (obfuscated player calls
                // k0 / P); the lesson screen and those calls are not in this program.
                error("SwitchClickListener kind 0: GaldaRaFragment and the media controller's k0 / P are not in this program")
            }
            1 -> {
                // The servings stepper's minus frame (RecipeServingModel passes itself with type 1).
                val model = target as RecipeServingModel
                // Requires a non-null view, so calling onClick(null) with type 1 throws.
                performHapticFeedback(1, view!!)
                model.servingsListener?.invoke()
            }
            2 -> {
                // Ran the activity's back dispatcher (obfuscated d()) from the workout details screen.
                error("SwitchClickListener kind 2: WorkoutDetailsFragment and OnBackPressedDispatcher.d are not in this program")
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
