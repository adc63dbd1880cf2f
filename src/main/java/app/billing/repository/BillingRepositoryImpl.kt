package app.billing.repository

import android.app.Activity
import app.billing.model.PriceDetails
import app.billing.model.Product
import app.billing.model.ProductDetails
import app.billing.model.SubscriptionOffer
import app.billing2.OwnedPurchase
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

    override suspend fun getSavedPurchases(): List<OwnedPurchase> = localDataSource.getResearchStatus()

    override suspend fun savePurchase(
        productId: String,
        orderId: String,
        purchaseToken: String,
        entitlements: List<OwnedPurchase.Entitlement>
    ) {
        localDataSource.savePurchase(productId, orderId, purchaseToken, entitlements)
    }

    override suspend fun isUserPaid(entitlement: OwnedPurchase.Entitlement): Boolean {
        // True if any saved purchase grants the entitlement; an empty local store yields false.
        return localDataSource.getResearchStatus().any { entitlement in it.entitlements }
    }

    override suspend fun purchaseProduct(
        activity: Activity,
        productId: String,
        productType: Product.ProductType,
        offerId: String?,
        userId: String
    ): Boolean = remoteDataSource.purchaseProduct(activity, productId, productType, offerId, userId)

    override suspend fun acknowledgePurchase(productId: String, isConsumable: Boolean) {
        // Matches the first remote purchase listing the product; throws IllegalStateException when
        // none is found, so callers must handle it.
        val purchase = remoteDataSource.queryPurchases().firstOrNull { productId in it.products }
            ?: throw IllegalStateException("Requested purchase not found")
        // Consumable purchases are consumed; others are acknowledged once.
        if (isConsumable) {
            // Consuming runs on every call regardless of acknowledgement state, so the same item
            // can be bought again afterwards.
            remoteDataSource.consumePurchase(purchase.purchaseToken)
        } else if (!purchase.isAcknowledged) {
            // Skipped when already acknowledged, so repeating the call for a non-consumable is
            // harmless.
            remoteDataSource.acknowledgePurchase(purchase.purchaseToken)
        }
    }

    override suspend fun getPurchaseById(id: String): OwnedPurchase? {
        // Returns the first saved purchase with this product id, or null when none match.
        return localDataSource.getResearchStatus().firstOrNull { it.productId == id }
    }

    override suspend fun getSubscriptionProductsDetails(productIds: List<String?>): List<ProductDetails> {
        // Prices arrive in micros: 4_990_000 becomes 4.99f. A missing offer token becomes empty
        // and a missing billing period becomes Period.ZERO.
        return remoteDataSource.queryProductDetails(productIds).map { detail: ProductDetailsItem ->
            ProductDetails.SubscriptionProductDetails(
                productId = detail.id,
                offers = detail.pricingPhases.map { pricingPhase ->
                    SubscriptionOffer(
                        offerId = pricingPhase.offerId,
                        offerToken = pricingPhase.offerToken.orEmpty(),
                        priceDetails = PriceDetails(
                            pricePerBillingCycle = pricingPhase.priceMicros / 1_000_000f,
                            priceCurrencyCode = pricingPhase.currencyCode
                        ),
                        billingPeriod = pricingPhase.billingPeriod?.let { Period.parse(it) } ?: Period.ZERO
                    )
                }
            )
        }
    }

    override suspend fun getInAppProductsDetails(productIds: List<String?>): List<ProductDetails> {
        return remoteDataSource.saveProductDetails(productIds).map { detail: ProductDetailsItem ->
            val pricingPhase = detail.pricingPhases.single()
            ProductDetails.OneTimeProductDetails(
                productId = detail.id,
                priceDetails = PriceDetails(
                    pricePerBillingCycle = pricingPhase.priceMicros / 1_000_000f,
                    priceCurrencyCode = pricingPhase.currencyCode
                )
            )
        }
    }

    override suspend fun getActivePurchases(): List<OwnedPurchase> {
        // Pending purchases are dropped. A missing product or order id becomes an empty string,
        // and entitlements are always empty here.
        return remoteDataSource.queryPurchases()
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

}
