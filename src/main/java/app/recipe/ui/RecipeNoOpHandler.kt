/*
 * Takes a CourseKey and ignores it; invoking it has no effect.
 */
package app.recipe.ui

import app.course.model.CourseKey
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment

internal class RecipeNoOpHandler(private val fragment: RecipeFragment) {
    suspend operator fun invoke(value: CourseKey) = Unit
}
