/*
 * Handles a tap on a favorite meal by navigating from the meal plan fragment to the recipe screen,
 * sharing the tapped image under the transition name header_image. It builds a FavoriteTab content
 * type from the favorite's id, with the Favorites source.
 */
package app.mealplan2

import android.widget.ImageView
import app.meal.FavoriteQuariRix
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import androidx.navigation.fragment.FragmentNavigatorExtras

internal class FavoriteMealClickHandler(private val target: MealPlanFragment) : (FavoriteQuariRix, String, AlteTor, ImageView) -> Unit {
    override fun invoke(favorite: FavoriteQuariRix, mealId: String, alteTor: AlteTor, imageView: ImageView) {
        val extras = FragmentNavigatorExtras(imageView to "header_image")
        val contentType = RecipeContentType.FavoriteTab(favoriteId = favorite.id, mealId = mealId, alteTor = alteTor, source = Event.SourceValue.Favorites)
        target.navigateTo(ActionMealPlanToRecipeActivity(contentType), extras)
    }
}
