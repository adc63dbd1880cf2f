/*
 * Use case that exposes a flow of one favorite's details from the meal plan repository, keyed by
 * favorite id.
 */
package mealplan.favorites.usecase

import app.meal.QuariRixDetails
import app.provider3.Providers
import kotlinx.coroutines.flow.Flow
import app.domain.repository.MealPlanRepository
import usecase.FlowUseCase2

class ObserveFavoriteQuariRixDetailUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : FlowUseCase2<ObserveFavoriteQuariRixDetailUseCase.ObserveFavoriteQuariRixDetailParams, QuariRixDetails>(
    dispatcherProvider.weightProvider
) {
    class ObserveFavoriteQuariRixDetailParams(
        val favoriteId: String
    )

    /**
     * The repository flow is returned as is, without mapping or filtering.
     */
    override fun execute(params: ObserveFavoriteQuariRixDetailParams): Flow<QuariRixDetails> {
        return mealPlanRepository.observeFavoriteQuariRixDetail(params.favoriteId)
    }
}
