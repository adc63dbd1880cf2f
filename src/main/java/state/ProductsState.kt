package state

import app.billing.model.Product

/**
 * The paywall's products, each with its store details.
 */
data class ProductsState(
    val products: List<Product> = emptyList(),
)
