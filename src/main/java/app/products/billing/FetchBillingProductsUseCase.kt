/*
 * Loads every product from the products source and asks billing for the details of all their ids
 * in a single call. Products keep the source order, and each one gets the first detail whose id
 * matches, or null when billing returned none for it.
 */
package app.products.billing

import app.billing.model.Product
import app.provider3.Providers
import app.result.ResultSource
import billing.usecases.GetBillingProductsUseCase
import usecase.SuspendUseCase

public class FetchBillingProductsUseCase : SuspendUseCase<List<Product>> {
    private val getBillingProductsUseCase: GetBillingProductsUseCase

    private val productsRepository: ResultSource

    public constructor(getBillingProductsUseCase: GetBillingProductsUseCase, productsRepository: ResultSource, dispatcherProvider: Providers) : super(dispatcherProvider.weightProvider) {
        this.getBillingProductsUseCase = getBillingProductsUseCase
        this.productsRepository = productsRepository
    }

    override suspend fun execute(): List<Product> {
        val iterable = this.productsRepository.fetchAllProducts()
        val productIds = iterable.map { product -> product.id }
        val productDetailsList = this.getBillingProductsUseCase.invoke(productIds)
        // Each product scans the whole details list, so 10 products against 10 details cost up to
        // 100 comparisons; when ids repeat, the first match wins.
        return iterable.map { product ->
            val productDetails = productDetailsList.firstOrNull { it.id == product.id }
            product.copy(productDetails = productDetails)
        }
    }
}
