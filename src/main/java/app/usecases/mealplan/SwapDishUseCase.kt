/*
 * Takes a current dish calculation id and a course id, and returns the QuariRixDetails that the
 * repository's renameItem produces for that pair.
 */
package app.usecases.mealplan

import app.meal.QuariRixDetails
import app.provider3.Providers
import app.usecases.base.UseCase
import app.domain.repository.MealPlanRepository

class SwapDishUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository,
) : UseCase<QuariRixDetails, SwapDishUseCase.SwapDishParams>(dispatcherProvider) {

    class SwapDishParams(val currentDishCalculationId: String, val courseId: String)

    /**
     * Named arguments keep the two String ids from being swapped by position.
     */
    override suspend fun execute(parameters: SwapDishParams) =
        mealPlanRepository.renameItem(
            currentDishCalculationId = parameters.currentDishCalculationId,
            courseId = parameters.courseId
        )
}
