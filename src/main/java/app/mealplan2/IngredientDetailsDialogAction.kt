/*
 * Navigation from the meal plan fragment to the ingredient details dialog for one ingredient id.
 * Its bundle always sets "tab" to "mealPlan", which gives the two keys
 * IngredientDetailsDialogArgs.fromBundle requires, and equals compares only the id.
 */
package app.mealplan2

import com.veltelio.uniwell.R

import android.os.Bundle
import androidx.navigation.NavDirections

class IngredientDetailsDialogAction(
  val ingredientId: String
) : NavDirections {
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("ingredientId", this.ingredientId)
      result.putString("tab", "mealPlan")
      return result
    }

  override val actionId: Int
    get() = R.id.action_mealPlanFragment_to_ingredientDetailsDialog

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IngredientDetailsDialogAction) return false
    if (this.ingredientId != other.ingredientId) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = this.ingredientId.hashCode()
    // The tab term is constant, so two actions with equal ids still give equal hashes.
    result = 31 * result + "mealPlan".hashCode()
    return result
  }

  override fun toString(): String =
      "ActionMealPlanFragmentToIngredientDetailsDialog(ingredientId=${this.ingredientId}, tab=mealPlan)"
}
