/*
 * Finishes a successful purchase: it registers the purchase through the anonymous use case when
 * fromQuiz is true and through the account use case otherwise, then refreshes the profile and
 * product accesses, reports the purchase to analytics and emits on _purchase. Revenue and currency
 * come from looking up the bought product in the already-loaded _products list. Any failure other
 * than cancellation skips the remaining steps and calls trackPaywallOpened instead. _isLoading is
 * set to false after success or a handled failure.
 */
package paywall.viewmodel

import analytics3.Purchase2
import app.billing.model.getFreeTrialPeriod
import app.billing.model.PurchasedProduct
import events.PurchaseEvent
import java.util.concurrent.CancellationException
import app.analytics.events3.IsFromMobileApp
import app.analytics.events3.ProductId
import purchase.RegisterAndAcknowledgeAnonymousPurchaseUseCase
import purchase.RegisterAndAcknowledgePurchaseUseCase
import app.analytics.events2.SignUpSubscriptionSuccessEvent
import app.util.emitUnit

internal suspend fun PaywallViewModel.onPurchaseSuccess(fromQuiz: Boolean, purchasedProduct: PurchasedProduct) {
    // Steps run in order, and the first throw abandons the rest, so a failed registration means no
    // refresh, no analytics and no _purchase emission.
    runCatching {
        if (fromQuiz) {
            registerAnonymousPurchaseUseCase.execute(
                RegisterAndAcknowledgeAnonymousPurchaseUseCase.Params(
                    productId = purchasedProduct.productId,
                    chargeType = purchasedProduct.chargeType,
                )
            )
        } else {
            registerAndAcknowledgePurchaseUseCase.execute(
                RegisterAndAcknowledgePurchaseUseCase.Params(
                    productId = purchasedProduct.productId,
                    chargeType = purchasedProduct.chargeType,
                )
            )
        }

        // These run only after registration has returned without throwing.
        updateProfileUseCase.execute()
        fetchProductAccessesUseCase.execute()

        val foundProduct = _products.value.products.firstOrNull { product ->
            product.id == purchasedProduct.productId
        }

        val foundProductLTV = foundProduct?.code?.toFloatOrNull()
        val foundProductDetails = foundProduct?.productDetails
        val foundProductRecurringDetails = foundProductDetails?.priceDetails

        // LTV in USD if the product has one, otherwise the recurring price
        val revenue = foundProductLTV ?: foundProductRecurringDetails?.price
        // Currency follows the same choice as revenue: a code of "12.5" gives revenue 12.5 in USD,
        // while a missing or non-numeric code uses the price and currency from priceDetails.
        val currencyCode =
            if (foundProductLTV != null) "USD" else foundProductRecurringDetails?.currencyCode

        // Purchase tracking is skipped when the product is absent from _products or lacks details
        // or a price, but the user properties and events below still fire.
        if (revenue != null && currencyCode != null && foundProductDetails != null) {

            analytics.trackPurchase(
                Purchase2.PurchaseData(
                    productId = purchasedProduct.productId,
                    revenue = revenue,
                    currency = currencyCode,
                    trialPeriod = foundProductDetails.getFreeTrialPeriod()
                )
            )
        }

        // UserTracking

        val productId = purchasedProduct.productId
        analytics.setUserProperty(IsFromMobileApp, true)
        analytics.setUserProperty(ProductId, productId)

        val source = if (fromQuiz) "quiz" else "inapp"

        // A product missing from _products sends the string "0" for both values.
        analytics.trackEvent(
            PurchaseEvent,
            linkedMapOf(
                "productID" to productId,
                "source" to source,
                "ltv" to (foundProduct?.code ?: "0"),
                "\$revenue" to (foundProduct?.title ?: "0"),
                "productType" to "mealPlan",
            )
        )

        analytics.trackEvent(
            SignUpSubscriptionSuccessEvent,
            mapOf(
                IsFromMobileApp.propertyName to true,
                ProductId.propertyName to productId,
            )
        )

        // Reached only when every earlier step succeeded.
        _purchase.emitUnit()
    }.apply {
        onFailure { error ->
            // cancellation has to reach the caller
            if (error is CancellationException) {
                throw error
            }
            trackPaywallOpened()
        }
    }
    // Runs after success or a handled failure; a rethrown cancellation leaves _isLoading
    // unchanged.
    _isLoading.value = false
}
