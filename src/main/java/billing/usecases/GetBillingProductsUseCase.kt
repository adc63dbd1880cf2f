/*
 * Collects product details for a list of product ids by querying the repository for one-time and
 * subscription details in parallel and joining both lists.
 */
package billing.usecases

import app.billing.model.ProductDetails
import app.provider3.Providers
import billing.BillingRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import usecase.UseCase

class GetBillingProductsUseCase(
    private val billingRepository: BillingRepository,
    dispatcherProvider: Providers,
) : UseCase<List<ProductDetails>, List<String>>(dispatcherProvider.weightProvider) {
    override suspend fun execute(params: List<String>): List<ProductDetails> = coroutineScope {
        // One-time and subscription products are queried concurrently
        val oneTimesProducts = async { billingRepository.getInAppProductsDetails(params) }
        val subscriptionProducts = async { billingRepository.getSubscriptionProductsDetails(params) }

        // In-app details come first in the result. Under coroutineScope, a failure in either query
        // cancels the other and is rethrown.
        oneTimesProducts.await() + subscriptionProducts.await()
    }
}
