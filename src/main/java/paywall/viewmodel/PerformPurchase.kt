/*
 * Starts a billing purchase for a product and passes the billing result to handleBillingResult,
 * forwarding sendAnalytics as hasReferrer.
 */
package paywall.viewmodel

import androidx.fragment.app.FragmentActivity
import app.billing.model.Product
import app.billing.model.ProductDetails
import java.util.concurrent.CancellationException
import purchase.BuyProductUseCase

internal suspend fun PaywallViewModel.performPurchase(product: Product, activity: FragmentActivity, sendAnalytics: Boolean) {
    runCatching {
        val productDetails = product.productDetails
        // Only subscription details carry an offer token; other product types send null.
        val subScriptionProductDetails = productDetails as? ProductDetails.SubscriptionProductDetails
        val buyParams = BuyProductUseCase.Params(
            activity = activity,
            productId = product.id,
            chargeType = product.chargeType,
            modules = product.modules,
            offerToken = subScriptionProductDetails?.offerToken
        )
        val billingResult = buyProductUseCase.execute(buyParams)
        handleBillingResult(product = product, result = billingResult, hasReferrer = sendAnalytics)
    }.apply {
        onFailure { error ->
            // cancellation has to reach the caller
            if (error is CancellationException) {
                throw error
            }
            // Only the failure path clears _isLoading here; on success this function leaves it as
            // it is.
            _isLoading.value = false
            trackPaywallOpened()
        }
    }
}
