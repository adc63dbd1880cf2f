/*
 * Each time the fragment's view lifecycle reaches RESUMED, builds a guidance tip from the captured
 * guidance and view, emits it on the guidance manager's tips flow and registers a result callback
 * that notifies the recipe view model.
 */
package app.recipe.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.callbacks2.SwitchedFunction1
import app.ui.util2.FormBuilder
import app.guidance.Guidance
import kotlinx.coroutines.CoroutineScope
import workout.guidance.WorkoutGuidance

class ShowFavoritesGuidanceCoroutine(
    private val fragment: com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment,
    private val item: Guidance,
    private val view: View,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // repeatOnLifecycle reruns the block on every resume and cancels it below RESUMED, so the
        // tip can be emitted more than once.
        fragment.getViewLifecycleOwner().repeatOnLifecycle(
            Lifecycle.State.RESUMED,
        ) {
            val gm = fragment.guidanceManager
            val b = FormBuilder()
            SwitchedFunction1(8, item, view).invoke(b)
            val result: WorkoutGuidance? = b.item
            // An empty builder makes requireNotNull throw, ending this run of the block.
            requireNotNull(result) { "Required value was null." }
            gm.tipsFlow.emit(result)
            gm.subscribeForResult(item) {
                fragment.recipeVM.onGuidanceShown()
                Unit
            }
            Unit
        }
    }
}
