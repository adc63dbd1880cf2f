/*
 * Shows a meal picker dialog for a list of swap cards and, on selection, asks the recipe fragment
 * to perform the swap with the paired list of ints.
 */
package app.recipe.ui

import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import swap.preview.MealPickerDialogFragment

class RecipeDialogCollector(private val fragment: RecipeFragment) {

    fun collect(pair: Pair<List<SwapMealCardData>, List<Int>>) {
        MealPickerDialogFragment(pair.first).apply {
            // The callback passes pair.second, captured when the dialog was built, to performSwap.
            onMealSelected = { pair.second.let(fragment::performSwap) }
        }.show(fragment.childFragmentManager, null)
    }
}
