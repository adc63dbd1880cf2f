/*
 * Opens the swap-dish selection screen for a chosen course. It passes the course id, its AlteTor
 * value and a date taken from the current content type.
 */
package app.recipe.ui

import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragmentDirections
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType

fun RecipeFragment.observeCourseSelection(selection: Pair<String, AlteTor>) {
    val (courseId, currentAlteTor) = selection
    // Only the recipe tab and track dialog content types carry a date, and every other type passes
    // null.
    val date = when (val currentContentType = currentContentType) {
        is RecipeContentType.RecipeTab -> currentContentType.date

        is RecipeContentType.TrackDialog -> currentContentType.date

        else -> null
    }
    navigateTo(
        RecipeFragmentDirections.actionRecipeFragmentToSwapSelectDishFragment(
            alteTor = currentAlteTor,
            courseId = courseId,
            date = date,
        ),
        null
    )
}
