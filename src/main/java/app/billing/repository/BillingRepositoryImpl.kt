/*
 * Implements BillingRepository over two gateways: the local one stores, lists and clears saved
 * purchases, and the remote one connects, launches purchase flows, lists live purchases, loads
 * product details and reports the billing country. Paid status and lookups by id read only the
 * local store, while active purchases and acknowledgement read the remote getEvents list. Product
 * details from saveEvents and uploadEvents become the app's subscription and one-time models, with
 * prices converted from micros to floats. No method here copies remote purchases into the local
 * store; that needs a separate savePurchase call.
 */
package app.billing.repository

import android.app.Activity
import app.billing.model.BillingState
import app.billing.model.Offer
import app.billing.model.PriceDetails
import app.billing.model.Product
import app.billing.model.ProductDetails
import app.billing2.OwnedPurchase
import app.billing2.PurchaseError
import billing.BillingRepository
import com.android.billingclient.api.Purchase
import java.time.Period
import products.ProductDetailsItem
import research.dialog.gateway.ResearchDialogGateway
import research.dialog.gateway.ResearchGateway

class BillingRepositoryImpl(
    private val remoteDataSource: ResearchDialogGateway,
    private val localDataSource: ResearchGateway
) : BillingRepository {

    override suspend fun connect() = remoteDataSource.connect()

    override suspend fun clearPurchases() {
        localDataSource.clearPurchases()
    }

    override suspend fun getSavedPurchases(): List<OwnedPurchase> = localDataSource.getPurchases()

    override suspend fun savePurchase(
        productId: String,
        orderId: String,
        purchaseToken: String,
        modules: List<Product.ProductModule>
    ) {
        localDataSource.savePurchase(productId, orderId, purchaseToken, modules)
    }

    override suspend fun isUserPaid(productType: OwnedPurchase.ProductType): Boolean {
        // True if any saved purchase grants the product type; an empty local store yields false.
        return localDataSource.getPurchases().any { productType in it.productIds }
    }

    /**
     * Passes every argument straight to showDialog and returns its PurchaseError unchanged.
     */
    override suspend fun purchaseProduct(
        activity: Activity,
        productId: String,
        chargeType: Product.ChargeType,
        offerToken: String?,
        purchaseId: String
    ): PurchaseError = remoteDataSource.showDialog(activity, productId, chargeType, offerToken, purchaseId)

    /**
     * Uses the first remote purchase whose product list holds productId and throws
     * IllegalStateException when none does. A consumable calls getDialogState on every call. A
     * non-consumable calls loadDialogState only while isAcknowledged is false, so repeat calls for
     * it do nothing.
     */
    override suspend fun acknowledgePurchase(productId: String, isConsumable: Boolean) {
        val purchase = remoteDataSource.getEvents().firstOrNull { productId in it.products }
            ?: throw IllegalStateException("Requested purchase not found")
        // Consumable purchases are consumed; others are acknowledged once.
        if (isConsumable) {
            remoteDataSource.getDialogState(purchase.purchaseToken)
        } else if (!purchase.isAcknowledged) {
            remoteDataSource.loadDialogState(purchase.purchaseToken)
        }
    }

    /**
     * Returns null when no saved purchase has this id, and the earliest match when several share
     * it.
     */
    override suspend fun getPurchaseById(id: String): OwnedPurchase? {
        return localDataSource.getPurchases().firstOrNull { it.purchaseId == id }
    }

    /**
     * Builds one subscription detail per item, with one Offer per pricing phase. A missing
     * offerToken becomes an empty string and a missing billingPeriod becomes Period.ZERO. A
     * non-ISO-8601 string makes Period.parse throw. Price divides micros by a million, so
     * 4_990_000 gives 4.99f.
     */
    override suspend fun getSubscriptionProductsDetails(productIds: List<String>): List<ProductDetails> {
        return remoteDataSource.saveEvents(productIds).map { detail: ProductDetailsItem ->
            ProductDetails.SubscriptionProductDetails(
                id = detail.id,
                offers = detail.pricingPhases.mapTo(ArrayList()) { pricingPhase ->
                    Offer(
                        offerId = pricingPhase.offerId,
                        offerToken = pricingPhase.offerToken.orEmpty(),
                        priceDetails = PriceDetails(
                            price = pricingPhase.priceMicros / 1_000_000f,
                            currencyCode = pricingPhase.currencyCode
                        ),
                        freeTrialPeriod = pricingPhase.billingPeriod?.let { Period.parse(it) } ?: Period.ZERO
                    )
                }
            )
        }
    }

    /**
     * single() requires each item to carry exactly one pricing phase and throws on zero or
     * several; 2_500_000 micros becomes 2.5f.
     */
    override suspend fun getInAppProductsDetails(productIds: List<String>): List<ProductDetails> {
        return remoteDataSource.uploadEvents(productIds).map { detail: ProductDetailsItem ->
            val pricingPhase = detail.pricingPhases.single()
            ProductDetails.OneTimeProductDetails(
                id = detail.id,
                priceDetails = PriceDetails(
                    price = pricingPhase.priceMicros / 1_000_000f,
                    currencyCode = pricingPhase.currencyCode
                )
            )
        }
    }

    /**
     * Skips pending purchases and keeps every other state. Only the first product id is kept, a
     * missing product or order id becomes an empty string, and the list argument is always empty.
     */
    override suspend fun getActivePurchases(): List<OwnedPurchase> {
        return remoteDataSource.getEvents()
            .filter { it.purchaseState != Purchase.PurchaseState.PENDING }
            .map { purchase ->
                OwnedPurchase(
                    purchase.products.firstOrNull() ?: "",
                    purchase.orderId ?: "",
                    purchase.purchaseToken,
                    emptyList()
                )
            }
    }

    override suspend fun getBillingCountry(): BillingState =
        // Only Ukraine is told apart; country codes are matched exactly.
        if (remoteDataSource.fetchDialogData() == "UA") BillingState.Ukraine else BillingState.Unknown
}
