package app.recipe.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

/**
 * The argument-less actions of the recipe editor destination: the leave-without-saving alert and
 * the ingredient search.
 */
class RecipeEditFragmentDirections private constructor() {
    companion object {
        fun actionRecipeEditFragmentToRecipeEditAlertDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_recipeEditFragment_to_recipeEditAlertDialog)

        fun actionRecipeEditFragmentToRecipeSearchFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_recipeEditFragment_to_recipeSearchFragment)
    }
}
