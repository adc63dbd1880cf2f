/*
 * Describes the navigation action from the meal plan screen to the recipe activity. It carries a
 * RecipeContentType plus a fixed "tab" value of "mealPlan", and the arguments getter writes both
 * into a fresh Bundle. MealPlanRecipeClickHandler builds this action with a RecipeTab content
 * type.
 */
package app.mealplan2

import com.veltelio.uniwell.R

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import java.io.Serializable

class ActionMealPlanToRecipeActivity(
  public val contentType: RecipeContentType
) : NavDirections {
  override val actionId: Int = R.id.action_mealPlan_to_recipeActivity

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(RecipeContentType::class.java)) {
      result.putParcelable("contentType", this.contentType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RecipeContentType::class.java)) {
      result.putSerializable("contentType", this.contentType as Serializable)
    } else {
      throw UnsupportedOperationException(RecipeContentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("tab", "mealPlan")
    return result
  }

  override fun toString(): String {
    return "ActionMealPlanFragmentToRecipeActivity(contentType=$contentType, tab=mealPlan)"
  }

  override fun hashCode(): Int {
    var result = contentType.hashCode()
    // Folds the constant tab into the hash: the result is 31 times the content type hash plus the
    // hash of "mealPlan". Equals can skip the tab because it is the same for every instance.
    result = 31 * result + "mealPlan".hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionMealPlanToRecipeActivity) return false
    if (this.contentType != other.contentType) return false
    return true
  }
}
