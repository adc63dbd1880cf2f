/*
 * Navigation action from the ingredient search screen to the portion bottom sheet, carrying one
 * RecipePortionScreenData under the bundle key "data". Two actions are equal exactly when their
 * data values are equal.
 */
package app.recipe.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.models.RecipePortionScreenData
import java.io.Serializable

class RecipeSearchToPortionAction(
    val data: RecipePortionScreenData
) : NavDirections {

  override val actionId: Int = R.id.action_recipeSearchIngredientFragment_to_recipePortionBottomSheet

  override val arguments: Bundle get() {
    val result = Bundle()
    // The type test uses the class, not the value, so the outcome is fixed for every call.
    // Parcelable is preferred when the type implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(RecipePortionScreenData::class.java)) {
      result.putParcelable("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RecipePortionScreenData::class.java)) {
      result.putSerializable("data", this.data as Serializable)
    } else {
      // Thrown only when RecipePortionScreenData implements neither interface, which makes every
      // read of arguments fail.
      throw UnsupportedOperationException(RecipePortionScreenData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecipeSearchToPortionAction) return false
    if (this.data != other.data) return false
    return true
  }

  override fun hashCode(): Int = data.hashCode()

  override fun toString(): String {
    return "ActionRecipeSearchIngredientFragmentToRecipePortionBottomSheet(data=" + data + ")"
  }
}
