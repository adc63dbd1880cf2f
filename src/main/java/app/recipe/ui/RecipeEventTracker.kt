/*
 * Suspending callback that forwards each RecipeAnalyticData to trackRecipeEvent on
 * editViewModelLazy.value. It passes event, eventSource, quariRixId and alteTor, plus a fixed
 * string as the fourth argument.
 */
package app.recipe.ui

import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import app.recipe.model.RecipeAnalyticData

class RecipeEventTracker(private val fragment: RecipeFragment) : suspend (RecipeAnalyticData) -> Unit {
   override suspend fun invoke(it: RecipeAnalyticData) {
      this.fragment.editViewModelLazy.value
         .trackRecipeEvent(
            it.event,
            it.eventSource,
            it.quariRixId,
            "",
            it.alteTor
         );
   }
}
