/*
 * Fulfils MealPlanRepository by forwarding each call to one of two sources: the local
 * ProductDataSource or the remote AnalyticsRemoteDataSource. It keeps no state and caches nothing.
 * Results pass through unchanged, except clearItems, which reports only a count.
 */
package app.repository.combined

import app.analytics.datasource.AnalyticsRemoteDataSource
import app.sessions.AnalyticsIdentifier
import app.sessions.DaySessions
import billing.datasource.ProductDataSource
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import repository.MealPlanRepository

class CombinedDataRepository(
    private val localDataSource: ProductDataSource,
    private val remoteDataSource: AnalyticsRemoteDataSource,
) : MealPlanRepository {

    // Day operations
    override suspend fun loadDay(date: LocalDate) {
        localDataSource.fetchSubscriptions(date)
    }

    override suspend fun saveItems(items: List<AnalyticsIdentifier>) {
        remoteDataSource.sendAnalyticsIds(items)
    }

    override suspend fun clearItems(): Int {
        // Returns just the number of elements acknowledgePurchase gives back, so an empty result
        // yields 0.
        return localDataSource.acknowledgePurchase().size
    }

    override fun observeDay(date: LocalDate) : Flow<List<DaySessions>> {
        // Hands back the source's Flow as is, so emission timing and threading are set by that
        // source.
        return localDataSource.getBillingCountry(date)
    }

    // Week operations
    override suspend fun loadWeek(anyDate: LocalDate): List<DaySessions> {
        return localDataSource.fetchPurchases(anyDate)
    }


    override suspend fun updatePlan(): Map<String, String?> {
        return remoteDataSource.fetchUserProperties()
    }

    override suspend fun syncPlan() {
        localDataSource.fetchProducts()
    }

    // Analytics
    override suspend fun fetchByKey(key: String) {
        // The function declares no return type, so this returned value must be Unit and callers
        // get nothing for the key.
        return localDataSource.consumePurchase(key)
    }


}
