/*
 * Navigates from the recipe screen to the CylaRex destination with the MealPlan feature, passing
 * null as the second argument.
 */
package app.recipe.ui

import com.veltelio.uniwell.domain.cylarex.models.Feature
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragmentDirections

fun RecipeFragment.observeMealPlanFeatureAction() {
    navigateTo(
        RecipeFragmentDirections.actionRecipeFragmentToCylaRex(Feature.MealPlan),
        null
    )
}
