/*
 * Keeps a search query and a callback so that a later composable call can show SearchPrompt with
 * them.
 */
package app.meals.ui

import androidx.compose.runtime.Composable
import app.callbacks8.SingleFieldDispatchFunction

class SearchQueryContent(val searchQuery: String, val openCustomMeal: SingleFieldDispatchFunction, val flags: Int) {

    @Composable
    operator fun invoke() {
        SearchPrompt(searchQuery, openCustomMeal)
    }
}
