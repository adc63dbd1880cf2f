/*
 * Asks the favorite guidance helper for the guidance tied to the FavoriteMeal trigger, then sends
 * it through the view model's error events.
 */
package recipe.viewmodel

import app.guidance.GuidanceTrigger

/** Resolves the favorite-meal guidance and emits it. */
internal class RecipeFavoriteGuidanceCoroutine(private val viewModel: RecipeViewModel) {
    suspend operator fun invoke() {
        viewModel.errorEvents.send(
            viewModel.favoriteQuariRixGuidanceHelper.nextGuidance(
                GuidanceTrigger.FavoriteMeal,
            ),
        )
    }
}
