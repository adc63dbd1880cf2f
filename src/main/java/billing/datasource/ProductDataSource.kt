/*
 * Declares billing operations, several of them keyed by LocalDate; the country call streams day
 * sessions as a Flow, while the others are suspend calls.
 */
package billing.datasource

import app.sessions.DaySessions
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface ProductDataSource {

    fun getBillingCountry(page: LocalDate): Flow<List<DaySessions>>

    suspend fun fetchProducts()

    suspend fun fetchSubscriptions(page: LocalDate)

    suspend fun fetchPurchases(params: LocalDate): List<DaySessions>

    suspend fun acknowledgePurchase(): List<String>
    suspend fun consumePurchase(token: String)
}
