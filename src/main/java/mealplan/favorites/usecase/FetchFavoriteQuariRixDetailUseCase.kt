/*
 * Use case that asks the meal plan repository to fetch one favorite's details by id, returning
 * nothing.
 */
package mealplan.favorites.usecase

import app.provider3.Providers
import app.domain.repository.MealPlanRepository
import usecase.UseCase

class FetchFavoriteQuariRixDetailUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : UseCase<Unit, FetchFavoriteQuariRixDetailUseCase.FetchFavoriteQuariRixDetailParams>(
    dispatcherProvider
) {
    class FetchFavoriteQuariRixDetailParams(
        val favoriteId: String
    )

    /**
     * The favorite id is passed through unchanged, with no check for empty ids here.
     */
    override suspend fun execute(params: FetchFavoriteQuariRixDetailParams) {
        mealPlanRepository.fetchFavoriteQuariRixDetail(params.favoriteId)
    }
}
