/*
 * Handles a click by routing it to one of six handlers chosen by kind, casting the shared target
 * to the type each handler expects. The handlers cover the player seek buttons, the recipe
 * favorite button, clickable models, workout closing, the calendar error banner and a bottom-sheet
 * helper. Only the player and bottom-sheet handlers use the clicked view.
 */
package app.tasks2

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.binding.CalendarDialogBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import com.veltelio.uniwell.presentation.workout.view.WorkoutView
import epoxy.models.ClickableModel
import recipe.viewmodel.AddFavoriteButtonClickContinuation
import zendesk.ui.android.conversation.bottomsheet.BottomSheetView

class MultiClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> playerStep(v)
            1 -> recipeFavoriteClick()
            2 -> modelClick()
            3 -> workoutDismiss()
            4 -> calendarErrorHide()
            else -> zendeskKeyboardHide(v)
        }
    }

    private fun playerStep(v: View) {
        val holder = target as MealDao
        // The reset runs on every click, before the id check. A view that is neither exo_fwd nor
        // exo_rew still resets the holder but starts no animator.
        holder.reset()
        if (v.id == R.id.exo_fwd) {
            holder.forwardAnimator.start()
        } else if (v.id == R.id.exo_rew) {
            holder.rewindAnimator.start()
        }
    }

    private fun recipeFavoriteClick() {
        val fragment = target as RecipeFragment
        val vm = fragment.viewModel
        // The favorite coroutine is launched only while the FavoriteTab content type is current.
        // On any other tab the click does nothing.
        if (vm.currentContentType is RecipeContentType.FavoriteTab) {
            vm.viewModelScope.launch(block = AddFavoriteButtonClickContinuation(vm, null))
        }
    }

    private fun modelClick() {
        val model = target as ClickableModel
        val action = model.clickAction
        // A model with no clickAction makes the click a no-op.
        action?.invoke()
    }

    private fun workoutDismiss() {
        val view = target as WorkoutView
        // The close event is tracked before close(), so it is recorded even if closing tears the
        // view down.
        view.trackEvent(Event.WorkoutClosed)
        view.close()
    }

    private fun calendarErrorHide() {
        val binding = target as CalendarDialogBinding
        binding.errorView.visibility = View.GONE
    }

    private fun zendeskKeyboardHide(v: View) {
        BottomSheetView.c(target as BottomSheetView, v)
    }

}
