/*
 * A navigation action from the recipe screen to the options bottom sheet, carrying an ingredient's
 * name and id as String arguments. Equality and hashing cover both strings.
 */
package app.recipe.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

class RecipeOptionsSheetAction(
    val ingredientName: String,
    val ingredientId: String,
) : NavDirections {
    override val actionId: Int get() = R.id.action_recipe_fragment_to_recipe_options_bottom_sheet

    /**
     * A new Bundle is built on every read, so changes to one returned Bundle never reach the next.
     * The key strings must match the sheet's argument names.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("ingredientName", this@RecipeOptionsSheetAction.ingredientName)
        putString("ingredientId", this@RecipeOptionsSheetAction.ingredientId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipeOptionsSheetAction) return false
        if (ingredientName != other.ingredientName) return false
        if (ingredientId != other.ingredientId) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, ingredientName "a" (hash 97) and ingredientId "b" (hash 98) give 31*97+98 =
        // 3105.
        var result = ingredientName.hashCode()
        result = 31 * result + ingredientId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionRecipeFragmentToRecipeOptionsBottomSheet(ingredientName=$ingredientName, ingredientId=$ingredientId)"
    }
}
