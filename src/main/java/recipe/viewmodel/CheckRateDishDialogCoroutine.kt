/*
 * Asks the use case whether to prompt for a dish rating and, if so, sends the course id and dish
 * name on toastEvents.
 */
package recipe.viewmodel

import app.course.model.DishSelection
import app.recipe.model.CourseDetailsState

suspend fun RecipeViewModel.checkNeedShowRateDishDialog(recipeItem: CourseDetailsState.Default) {
    if (isNeedToShowRateDishesUseCase.execute()) {
        val dishSelection = DishSelection(
            dayId = recipeItem.courseId,
            dishName = recipeItem.recipeDetails.dishName
        )
        toastEvents.send(dishSelection)
    }
}
