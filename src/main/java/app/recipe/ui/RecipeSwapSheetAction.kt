/*
 * A navigation action from the recipe screen to the swap-ingredient screen, carrying one
 * RecipeSwapScreenData under the key "data". Equality and hashing depend only on that value, so
 * two actions with equal data are interchangeable.
 */
package app.recipe.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.models.RecipeSwapScreenData
import java.io.Serializable

class RecipeSwapSheetAction(
    val data: RecipeSwapScreenData,
) : NavDirections {
    override val actionId: Int get() = R.id.action_recipe_fragment_to_recipe_swap_ingredient_fragment

    /**
     * A fresh Bundle is built on every read. Parcelable is checked first, so a type that is both
     * is parcelled. A type that is neither makes each read of arguments throw
     * UnsupportedOperationException, not the construction of the action.
     */
    override val arguments: Bundle get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(RecipeSwapScreenData::class.java)) {
            putParcelable("data", this@RecipeSwapSheetAction.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecipeSwapScreenData::class.java)) {
            putSerializable("data", this@RecipeSwapSheetAction.data as Serializable)
        } else {
            throw UnsupportedOperationException(RecipeSwapScreenData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipeSwapSheetAction) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is data's own hash, which keeps it consistent with equals comparing only data.
        return data.hashCode()
    }

    override fun toString(): String {
        return "ActionRecipeFragmentToRecipeSwapIngredientFragment(data=$data)"
    }
}
