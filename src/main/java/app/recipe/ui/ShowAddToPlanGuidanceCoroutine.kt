/*
 * Builds a guidance tip from the captured guidance and view, emits it on the fragment's guidance
 * manager tips flow, then registers a result callback that tells the recipe view model the
 * guidance was shown.
 */
package app.recipe.ui

import android.view.View
import app.ui.util2.FormBuilder
import guidance.GuidanceManager
import app.guidance.Guidance
import kotlinx.coroutines.CoroutineScope
import learn.dao.ResultLambda
import workout.guidance.WorkoutGuidance

class ShowAddToPlanGuidanceCoroutine(
    private val fragment: com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment,
    private val guidance: Guidance,
    private val view: View,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val gm: GuidanceManager = fragment.guidanceManager
        val b = FormBuilder()
        b.add(ResultLambda(3, guidance, view))
        val item: WorkoutGuidance? = b.item
        // If adding the lambda left the builder without an item, requireNotNull throws
        // IllegalArgumentException before anything is emitted.
        requireNotNull(item) { "Required value was null." }
        gm.tipsFlow.emit(item)
        // Waits for the guidance result, then tells the view model it was shown
        gm.subscribeForResult(guidance) {
            fragment.recipeVM.onGuidanceShown()
            Unit
        }
    }
}
