package com.veltelio.uniwell.domain.billing

import androidx.fragment.app.FragmentActivity
import app.billing.model.Product
import app.billing2.PurchaseError
import app.result.ResultSource
import billing.BillingRepository
import feature.factory.GetProductAccessUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToLong
import logging.Logger
import purchase.BuyProductUseCase
import purchase.RegisterAndAcknowledgePurchaseUseCase

/**
 * The buy screen's store side: the configured product group's workout product with its store price, and its
 * purchase through the store, registered with the server; each purchase's outcome goes to [purchaseResults].
 */
class BillingManager(
    private val productsRepository: ResultSource,
    private val billingRepository: BillingRepository,
    private val buyProductUseCase: BuyProductUseCase,
    private val registerAndAcknowledgePurchaseUseCase: RegisterAndAcknowledgePurchaseUseCase,
    private val fetchProductAccessesUseCase: GetProductAccessUseCase,
    private val coroutineScope: CoroutineScope,
) {
    /** A product with its store price; null while the store has no details of it. */
    class StoreProduct(val product: Product, val priceDetails: PriceDetails?)

    class PriceDetails(val priceAmountMicros: Long, val currencyCode: String)

    private val results = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val purchaseResults: SharedFlow<Boolean> = results

    /** The first product of the configured group that grants workouts, or null where it has none. */
    suspend fun fetchWorkoutProduct(): StoreProduct? {
        val product = productsRepository.fetchAllProducts().firstOrNull { Product.ProductModule.Workout in it.modules } ?: return null
        val ids = listOf(product.id)
        val details = if (product.chargeType == Product.ChargeType.Subscription) {
            billingRepository.getSubscriptionProductsDetails(ids)
        } else {
            billingRepository.getInAppProductsDetails(ids)
        }.firstOrNull()?.priceDetails
        return StoreProduct(product, details?.let { PriceDetails((it.price * 1_000_000).roundToLong(), it.currencyCode) })
    }

    fun launchPurchase(activity: FragmentActivity, product: StoreProduct) {
        val item = product.product
        coroutineScope.launch {
            val result = buyProductUseCase.execute(BuyProductUseCase.Params(activity, item.id, item.chargeType, item.modules))
            if (result is PurchaseError.PurchaseSuccess) {
                // The person has paid: a failed registration is logged, the accesses are fetched again either way.
                runCatching { registerAndAcknowledgePurchaseUseCase.execute(RegisterAndAcknowledgePurchaseUseCase.Params(item.id, item.chargeType)) }
                    .onFailure { Logger.logError(it, "Workout Purchase Failure") }
                fetchProductAccessesUseCase.execute()
            }
            results.emit(result is PurchaseError.PurchaseSuccess)
        }
    }
}
