/*
 * Adapts the products network API to TransferRepository, forwarding each call and returning its
 * result unchanged.
 */
package products.data

import products.api.InAppProductsApi
import app.transfer.TransferRepository

class ProductsRepositoryImpl(
    private val productsNetworkApi: InAppProductsApi
) : TransferRepository {

    override suspend fun submit(products: List<String>) =
        productsNetworkApi.fetchProducts(products)

    override suspend fun fetch(serviceId: Int) =
        productsNetworkApi.fetchBillingInfo(serviceId)
}
