/*
 * Navigation action from the recipe edit screen to the portion bottom sheet, carrying one
 * RecipePortionScreenData under the bundle key "data". Equality and hash depend only on data, so
 * two actions with equal data compare equal.
 */
package app.recipe.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.models.RecipePortionScreenData
import java.io.Serializable

class RecipeEditToPortionAction(
    val data: RecipePortionScreenData
) : NavDirections {

  override val actionId: Int = R.id.action_recipeEditFragment_to_recipePortionBottomSheet

  override val arguments: Bundle get() {
    val result = Bundle()
    // The check is made on the declared class, not the instance, so every call takes the same
    // branch. Parcelable wins when the type is both.
    if (Parcelable::class.java.isAssignableFrom(RecipePortionScreenData::class.java)) {
      result.putParcelable("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RecipePortionScreenData::class.java)) {
      result.putSerializable("data", this.data as Serializable)
    } else {
      // Reached only when the type is neither, in which case every read of arguments throws.
      throw UnsupportedOperationException(RecipePortionScreenData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecipeEditToPortionAction) return false
    if (this.data != other.data) return false
    return true
  }

  override fun hashCode(): Int = data.hashCode()

  override fun toString(): String {
    return "ActionRecipeEditFragmentToRecipePortionBottomSheet(data=" + data + ")"
  }
}
