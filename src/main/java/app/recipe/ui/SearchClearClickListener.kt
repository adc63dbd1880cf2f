/*
 * Click handler that removes focus from the fragment's search view and then leaves the search
 * screen through the fragment's navigateUpOrFinish.
 */
package app.recipe.ui

import android.view.View
import com.veltelio.uniwell.databinding.FSwapSearchBinding
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSearchIngredientFragment

class SearchClearClickListener(
    private val binding: FSwapSearchBinding,
    private val fragment: RecipeSearchIngredientFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        binding.searchView.clearFocus()
        fragment.navigateUpOrFinish(fragment)
    }
}
