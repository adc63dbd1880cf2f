package logmealnavigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType

/** Log meal to the recipe screen; the keys are those RecipeFragmentArgs reads. */
data class ToRecipe(
    val contentType: RecipeContentType,
    val tab: String,
) : NavDirections {
    override val actionId: Int get() = R.id.action_log_meal_to_recipe
    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("contentType", contentType)
            putString("tab", tab)
        }
}
