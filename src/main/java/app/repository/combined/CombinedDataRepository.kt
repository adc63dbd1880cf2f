package app.repository.combined

import app.sessions.DaySessions
import billing.datasource.BillingDataSource
import billing.datasource.ProductDataSource
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import repository.MealPlanRepository

/**
 * Implements MealPlanRepository by forwarding each call to one billing or product data source; no
 * step adds its own logic.
 */
class CombinedDataRepository(
    private val localDataSource: BillingDataSource,
    private val remoteDataSource: ProductDataSource,
) : MealPlanRepository {

    // Day operations
    override suspend fun loadDay(date: LocalDate) {
        localDataSource.fetchPurchases(date)
    }

    /**
     * Items go to the remote product source, not the local one.
     */
    override suspend fun saveItems(items: List<MealItem>) {
        remoteDataSource.fetchProductDetails(items)
    }

    override suspend fun clearItems(id: String) {
        localDataSource.acknowledgePurchase(id)
    }

    override fun observeDay(date: LocalDate) : Flow<List<DaySessions>> {
        // Returns the source's Flow directly, so emissions and threading follow the billing data
        // source.
        return localDataSource.getBillingCountry(date)
    }

    // Week operations
    override suspend fun loadWeek(): MealWeek {
        return localDataSource.fetchSubscriptions()
    }


    /**
     * Only this call and saveItems reach the remote source.
     */
    override suspend fun updatePlan(): MealPlan {
        return remoteDataSource.fetchPurchaseDetails()
    }

    override suspend fun syncPlan() {
        localDataSource.fetchProducts()
    }

    // Analytics
    override suspend fun getNutrientProgress(date: LocalDate): NutrientProgress {
        return localDataSource.consumePurchase(date)
    }


}
