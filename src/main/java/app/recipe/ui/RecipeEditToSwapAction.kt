/*
 * Navigation action from the recipe edit screen to the swap-ingredient screen, carrying one
 * RecipeSwapScreenData under the bundle key "data". Equality, hash and text form depend only on
 * that value.
 */
package app.recipe.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.models.RecipeSwapScreenData
import java.io.Serializable

class RecipeEditToSwapAction(
    val data: RecipeSwapScreenData
) : NavDirections {

  override val actionId: Int get() = R.id.action_recipeEditFragment_to_recipeSwapIngredientFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    // The check tests the class itself rather than the value, so the branch chosen never changes
    // between calls. A type that is both Parcelable and Serializable is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(RecipeSwapScreenData::class.java)) {
      result.putParcelable("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RecipeSwapScreenData::class.java)) {
      result.putSerializable("data", this.data as Serializable)
    } else {
      // If RecipeSwapScreenData is neither, no bundle can be built and every read of arguments
      // fails here.
      throw UnsupportedOperationException(RecipeSwapScreenData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecipeEditToSwapAction) return false
    if (this.data != other.data) return false
    return true
  }

  override fun hashCode(): Int = data.hashCode()

  override fun toString(): String {
    return "ActionRecipeEditFragmentToRecipeSwapIngredientFragment(data=" + data + ")"
  }
}
