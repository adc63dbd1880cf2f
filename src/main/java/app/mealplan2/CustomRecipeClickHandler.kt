/*
 * Handles a tap on a custom recipe by navigating from the meal plan fragment to the recipe screen
 * with a shared-element transition. The tapped image is paired with the transition name
 * header_image, and the content type carries the recipe id, meal id, AlteTor value and the
 * MyRecipes source.
 */
package app.mealplan2

import android.widget.ImageView
import app.meal.CustomRecipeQuariRix
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import androidx.navigation.fragment.FragmentNavigatorExtras

internal class CustomRecipeClickHandler(private val target: MealPlanFragment) : (CustomRecipeQuariRix, String, AlteTor, ImageView) -> Unit {
    override fun invoke(course: CustomRecipeQuariRix, mealId: String, alteTor: AlteTor, imageView: ImageView) {
        val extras = FragmentNavigatorExtras(imageView to "header_image")
        val contentType = RecipeContentType.CustomRecipeTab(customRecipeId = course.customRecipeId, mealId = mealId, alteTor = alteTor, source = Event.SourceValue.MyRecipes)
        target.navigateTo(ActionMealPlanToRecipeActivity(contentType), extras)
    }
}
