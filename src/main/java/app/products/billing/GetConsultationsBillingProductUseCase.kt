/*
 * Returns the first configured product with its billing details attached, or null. The charge type
 * decides whether the subscription or the in-app lookup is used. A product whose details are not
 * found is dropped instead of being returned without them.
 */
package app.products.billing

import app.billing.model.Product
import app.provider3.Providers
import app.result.ResultSource
import billing.BillingRepository
import usecase.SuspendUseCase

public class GetConsultationsBillingProductUseCase : SuspendUseCase<Product?> {
    private val billingRepository: BillingRepository

    private val productsRepository: ResultSource

    public constructor(billingRepository: BillingRepository, productsRepository: ResultSource, dispatcherProvider: Providers) : super(dispatcherProvider.weightProvider) {
        this.billingRepository = billingRepository
        this.productsRepository = productsRepository
    }

    override suspend fun execute(): Product? {
        // Only the first configured product is used; an empty list returns null without calling
        // billing.
        val product = this.productsRepository.fetchConfiguredProducts().firstOrNull() ?: return null
        val productIds = listOf(product.id)
        // One-time products and subscriptions are looked up separately
        val productDetailsList = if (product.chargeType != Product.ChargeType.OneTimePayment) {
            this.billingRepository.getSubscriptionProductsDetails(productIds)
        } else {
            this.billingRepository.getInAppProductsDetails(productIds)
        }
        // Only the first returned detail is kept; an empty list leaves productDetails null, which
        // makes the result null.
        val updatedProduct = product.copy(productDetails = productDetailsList.firstOrNull())
        return if (updatedProduct.productDetails != null) updatedProduct else null
    }
}
