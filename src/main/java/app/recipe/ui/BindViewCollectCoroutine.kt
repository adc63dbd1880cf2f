/*
 * Each time the fragment reaches RESUMED, shows the keyboard for the binding's search view.
 */
package app.recipe.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.SearchListBinding
import app.ui2.showSearchKeyboard
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSearchIngredientFragment

suspend fun RecipeSearchIngredientFragment.BindViewCollectCoroutine(
    binding: SearchListBinding,
) {
    // This suspends the caller until the lifecycle is destroyed, and the block runs again on every
    // return to RESUMED.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        val searchView = binding.searchView
        searchView.showSearchKeyboard()
    }
}
