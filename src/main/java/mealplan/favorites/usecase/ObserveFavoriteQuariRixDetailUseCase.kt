package mealplan.favorites.usecase

import app.provider3.Providers
import kotlinx.coroutines.flow.Flow
import app.domain.repository.MealPlanRepository
import usecase.FlowUseCase2

class ObserveFavoriteQuariRixDetailUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : FlowUseCase2<ObserveFavoriteQuariRixDetailUseCase.ObserveFavoriteQuariRixDetailParams, Any>(
    dispatcherProvider.weightProvider
) {
    class ObserveFavoriteQuariRixDetailParams(
        val favoriteId: String
    )

    /**
     * Returns the repository's flow directly, so what it emits and when it completes are set by
     * the repository.
     */
    override fun execute(params: ObserveFavoriteQuariRixDetailParams): Flow<Any> {
        return mealPlanRepository.observeFavoriteQuariRixDetail(params.favoriteId)
    }
}
