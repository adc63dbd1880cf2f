/*
 * Describes the navigation from the recipe screen to the dish rating dialog, passing course id,
 * dish name and current rate as string, string and int Bundle entries.
 */
package app.recipe.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

data class ActionRecipeFragmentToRateDishesDialog(
    val courseId: String,
    val dishName: String,
    val currentRate: Int
) : NavDirections {
    override val actionId: Int = R.id.action_recipeFragment_to_rateDishesDialog
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("courseId", this.courseId)
        result.putString("dishName", this.dishName)
        result.putInt("currentRate", this.currentRate)
        return result
    }
}
