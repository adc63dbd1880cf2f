package app.result

import app.billing.model.Product

/**
 * The backend's products: the configured groups, products by id, and the upsells of products.
 */
interface ResultSource {

    /** Products of the consultations product group; empty when the group is unset. */
    suspend fun fetchConfiguredProducts(): List<Product>

    suspend fun fetchUpsellProducts(productIds: List<String>): List<Product>

    /** Products of the configured product group; empty when the group is unset. */
    suspend fun fetchAllProducts(): List<Product>

    suspend fun fetchProductsByIds(productIds: List<String>): List<Product>
}
