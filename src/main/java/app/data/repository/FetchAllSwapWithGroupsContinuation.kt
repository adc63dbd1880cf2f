/*
 * Defines a suspend extension on CoroutineScope that starts both remote requests for one plan as
 * child coroutines of the caller's scope, waits for both results, then passes them to the local
 * data source in a single save call.
 */
package app.data.repository

import com.veltelio.uniwell.data.api.models.mealplan.SwapMealCoursesWithFavoritesApiModel
import com.veltelio.uniwell.data.api.models.mealplan.SwapMealGroupsWithFavoritesApiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Loads swaps and groups in parallel, then stores both for the plan.
internal suspend fun CoroutineScope.fetchAllSwapWithGroups(repository: MealPlanRepositoryImpl, planId: String) {
    val allSwapsDeferred = async { repository.remoteDataSource.getSwapCoursesWithFavorites(planId) }
    val groupsDeferred = async { repository.remoteDataSource.getSwapGroupsWithFavorites(planId) }
    // Both awaits finish before the save, so it never gets partial data; if either request throws,
    // await rethrows it and nothing is saved.
    val allSwaps: SwapMealCoursesWithFavoritesApiModel = allSwapsDeferred.await()
    val groups: SwapMealGroupsWithFavoritesApiModel = groupsDeferred.await()
    // The recommended and favorites lists come from the swap-courses response, and the group list
    // comes from the groups response.
    repository.localDataSource.saveSwapsWithGroups(allSwaps.recommended, allSwaps.favorites, groups.groupList, planId)
}
