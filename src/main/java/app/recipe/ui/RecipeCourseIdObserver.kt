/*
 * Opens the landing course destination for the given course id through the recipe fragment's
 * generated navigation action.
 */
package app.recipe.ui

import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragmentDirections

fun RecipeFragment.observeCourseIdAction(courseId: String) {
    navigateTo(
        RecipeFragmentDirections.actionRecipeFragmentToLandingCourse2(courseId),
        null
    )
}
