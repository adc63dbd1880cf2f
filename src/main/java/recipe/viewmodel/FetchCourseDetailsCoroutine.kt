/*
 * Runs the recipe detail use case for the given course id; failures propagate to the caller.
 */
package recipe.viewmodel

import app.usecase.mealplan.FetchRecipeDetailUseCase

suspend fun fetchCourseDetailsCoroutine(viewModel: RecipeViewModel, courseId: String) {
    viewModel.fetchRecipeDetailUseCase(FetchRecipeDetailUseCase.FetchRecipeDetailParams(courseId))
}
