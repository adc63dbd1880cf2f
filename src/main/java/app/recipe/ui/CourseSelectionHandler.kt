/*
 * Navigates from the recipe fragment with ActionRecipeFragmentToRateDishesDialog, built from the
 * selection's course id, dish name and index in that order, with null navigation options.
 */
package app.recipe.ui

import androidx.navigation.fragment.findNavController
import app.course.model.DishSelection
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment

internal class CourseSelectionHandler(private val fragment: RecipeFragment) {
    suspend operator fun invoke(value: DishSelection) {
        fragment.findNavController().navigate(
            ActionRecipeFragmentToRateDishesDialog(
                value.courseId,
                value.dishName,
                value.index
            ),
            null
        )
    }
}
