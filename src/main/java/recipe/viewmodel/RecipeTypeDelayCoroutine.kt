/*
 * Waits two seconds, then reports a course selection with the custom recipe analytics source.
 */
package recipe.viewmodel

import app.analytics.source.AnalyticsSource
import kotlinx.coroutines.delay

suspend fun recipeTypeDelayCoroutine(viewModel: RecipeViewModel) {
    delay(2000L)
    viewModel.onCourseSelected(AnalyticsSource.CustomRecipeSource)
}
