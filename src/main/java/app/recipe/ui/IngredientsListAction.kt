/*
 * Navigation direction from cooking mode to the ingredients list, carrying mealCalculationId under
 * the key "mealCalculationId".
 */
package app.recipe.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

data class IngredientsListAction(val mealCalculationId: String) : NavDirections {
    /**
     * The getter builds a new Bundle on every read.
     */
    override val arguments: Bundle get() = Bundle().also { it.putString("mealCalculationId", mealCalculationId) }

    override val actionId: Int = R.id.action_cooking_mode_to_ingredients_list

    override fun toString(): String = "ActionCookingModeToIngredientsList(mealCalculationId=$mealCalculationId)"
}
