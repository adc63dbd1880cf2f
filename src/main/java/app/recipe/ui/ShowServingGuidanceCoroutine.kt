/*
 * Builds a guidance tip from the captured guidance and view, emits it on the guidance manager's
 * tips flow, then subscribes for the guidance result to notify the recipe view model.
 */
package app.recipe.ui

import android.view.View
import app.swap.ActionLambda
import app.ui.util2.FormBuilder
import guidance.GuidanceManager
import app.guidance.Guidance
import kotlinx.coroutines.CoroutineScope
import workout.guidance.WorkoutGuidance

class ShowServingGuidanceCoroutine(
    private val fragment: com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment,
    private val guidance: Guidance,
    private val view: View,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val gm: GuidanceManager = fragment.guidanceManager
        val b = FormBuilder()
        b.add(ActionLambda(5, guidance, view))
        val item: WorkoutGuidance? = b.item
        // A builder still without an item throws IllegalArgumentException here, so nothing is
        // emitted or subscribed.
        requireNotNull(item) { "Required value was null." }
        gm.tipsFlow.emit(item)
        gm.subscribeForResult(guidance) {
            fragment.recipeVM.onGuidanceShown()
            Unit
        }
    }
}
