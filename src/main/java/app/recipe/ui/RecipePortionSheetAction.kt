/*
 * A navigation action from the recipe screen to the portion bottom sheet, carrying one
 * RecipePortionScreenData under the key "data". equals, hashCode and toString all rest on that
 * single value, so two actions with equal data are interchangeable.
 */
package app.recipe.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.models.RecipePortionScreenData
import java.io.Serializable

class RecipePortionSheetAction(
    val data: RecipePortionScreenData,
) : NavDirections {
    /**
     * The id is stored in a backing field when the action is built, rather than read through a
     * getter on each access.
     */
    override val actionId: Int = R.id.action_recipe_fragment_to_recipe_portion_bottom_sheet

    override val arguments: Bundle get() = Bundle().apply {
        // Parcelable is tried before Serializable, so a type that implements both is written with
        // putParcelable. The check depends only on the class, so every read takes the same branch.
        // A type implementing neither makes each read of arguments throw, not the construction of
        // the action.
        if (Parcelable::class.java.isAssignableFrom(RecipePortionScreenData::class.java)) {
            putParcelable("data", this@RecipePortionSheetAction.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecipePortionScreenData::class.java)) {
            putSerializable("data", this@RecipePortionSheetAction.data as Serializable)
        } else {
            throw UnsupportedOperationException(RecipePortionScreenData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipePortionSheetAction) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "ActionRecipeFragmentToRecipePortionBottomSheet(data=$data)"
    }
}
