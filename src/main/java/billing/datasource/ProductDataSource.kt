package billing.datasource

import app.analytics.datasource.MappedWeekSessionsFlow
import java.time.LocalDate

/**
 * Billing queries are keyed by a LocalDate; getBillingCountry returns a flow rather than
 * suspending.
 */
interface ProductDataSource {

    fun getBillingCountry(page: LocalDate): MappedWeekSessionsFlow

    suspend fun fetchProducts()

    suspend fun fetchSubscriptions(page: LocalDate)

    suspend fun fetchPurchases(params: LocalDate): List<Any>

    suspend fun acknowledgePurchase()
    suspend fun consumePurchase(token: String)
}
