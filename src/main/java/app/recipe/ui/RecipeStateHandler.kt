/*
 * Sends a Guidance value to the matching show method on RecipeFragment. Four cases defer the call
 * through runWhenLaidOut on the view that the guidance points at. The serving case first collapses
 * the app bar, and every other value hands control back to guidanceManager.
 */
package app.recipe.ui

import app.ui.util2.runWhenLaidOut
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import app.guidance.Guidance

class RecipeStateHandler(private val fragment: RecipeFragment) {

    suspend fun handle(state: Guidance) {
        when (state) {
            Guidance.RecipeFavorites -> {
                fragment.binding.favoritesButtonView.runWhenLaidOut { fragment.showFavoritesGuidance(state) }
            }

            Guidance.RecipeSwapFood -> {
                fragment.binding.swapButton.runWhenLaidOut { fragment.showSwapGuidance(state) }
            }

            Guidance.RecipeTrackFood -> {
                fragment.binding.trackButton.runWhenLaidOut { fragment.showTrackGuidance(state) }
            }

            // The app bar is collapsed without animation, and the show call is posted to the list
            // view's queue so it runs after the current work on that queue.
            Guidance.RecipeServing -> {
                fragment.binding.appBar.setExpanded(false, false)
                fragment.binding.listView.post {
                    fragment.showServingGuidance(state)
                }
            }

            Guidance.AddToPlan -> {
                fragment.binding.addButton.runWhenLaidOut {
                    fragment.showAddToPlanGuidance(state)
                }
            }

            else -> {
                // Values not matched above show nothing here; instead guidanceManager is asked for
                // guidance again.
                fragment.guidanceManager.requestGuidance()
            }
        }
    }
}
