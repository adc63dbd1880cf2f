package app.transfer

import com.veltelio.uniwell.feature.products.api.BillingApiModel
import com.veltelio.uniwell.feature.products.api.ProductApiModel

/**
 * Fetches products by id and the billing info of a product group.
 */
interface TransferRepository {
    suspend fun submit(products: List<String>): List<ProductApiModel>
    suspend fun fetch(serviceId: Int): BillingApiModel
}
