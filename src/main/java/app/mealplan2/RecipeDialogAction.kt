/*
 * Navigation from the ingredient details dialog to the recipe dialog for a shopping list recipe.
 * The bundle holds the content type, the tab string and a fixed peekHeight of 0.95. equals
 * compares content type and tab, while hashCode also folds in the constant peek height, so equal
 * actions hash alike.
 */
package app.mealplan2

import com.veltelio.uniwell.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType.ShoppingListRecipe
import java.io.Serializable

class RecipeDialogAction(
  val contentType: ShoppingListRecipe,
  val tab: String
) : NavDirections {
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check is made on RecipeContentType rather than on the ShoppingListRecipe property
      // type, and the property is cast to whichever interface passes. Parcelable wins when both
      // apply, and if neither applies, reading arguments throws.
      if (Parcelable::class.java.isAssignableFrom(RecipeContentType::class.java)) {
        result.putParcelable("contentType", this.contentType as Parcelable)
      } else if (java.io.Serializable::class.java.isAssignableFrom(RecipeContentType::class.java)) {
        result.putSerializable("contentType", this.contentType as Serializable)
      } else {
        throw UnsupportedOperationException(RecipeContentType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("tab", this.tab)
      result.putFloat("peekHeight", 0.95f)
      return result
    }

  override val actionId: Int
    get() = R.id.action_ingredientDetailsDialog_to_recipeDialog

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecipeDialogAction) return false
    if (this.contentType != other.contentType) {
      return false
    }
    if (this.tab != other.tab) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = this.contentType.hashCode()
    result = 31 * result + this.tab.hashCode()
    result = 31 * result + 0.95f.hashCode()
    return result
  }

  override fun toString(): String =
      "ActionIngredientDetailsDialogToRecipeDialog(contentType=${this.contentType}, tab=${this.tab}, peekHeight=0.95)"
}
