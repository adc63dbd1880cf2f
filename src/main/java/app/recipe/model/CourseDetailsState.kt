/*
 * Describes the course details screen as either hidden or a default state carrying the recipe,
 * controls, portion size, titles and flags.
 */
package app.recipe.model

import app.base.UiText
import app.recipe.model.RecipeControlsSettings
import app.recipe.model.RecipeDetailsUiModel

sealed class CourseDetailsState {
    data class Default(
        val recipeDetails: RecipeDetailsUiModel,
        val courseId: String,
        val courseCalculationId: String?,
        val controlsSettings: RecipeControlsSettings?,
        val isAskForFeedback: Boolean,
        val portionSize: Int,
        val isNeedShowMessage: Boolean,
        val titleEssentialIngredients: UiText,
        val titleToTasteIngredients: UiText,
        val isLogAvailable: Boolean
    ) : CourseDetailsState() {
        /**
         * All three flags below are derived once at construction from whether courseCalculationId
         * is present, so they are always equal.
         */
        val hasCalculationId: Boolean = courseCalculationId != null
        val showCalculationDetails: Boolean = courseCalculationId != null
        val showCourseCalculation: Boolean = courseCalculationId != null
    }

    object Hidden : CourseDetailsState()
}
