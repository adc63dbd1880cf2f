/*
 * Wraps a Play Billing client behind ResearchDialogGateway and turns its calls into suspend
 * functions. These cover connecting, acknowledging, consuming, querying product details, purchases
 * and country, and launching a purchase. Every client call goes through withConnectedClient, which
 * holds one mutex, connects on demand and then runs the call, so billing operations run one at a
 * time. Product query results are mapped into ProductDetailsItem and PricingPhase values. A
 * purchase started by showDialog suspends until the PurchaseUpdateHandler kept in pendingFlow, fed
 * by the client's purchase listener, resumes it.
 */
package app.billing3

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import research.dialog.gateway.ResearchDialogGateway
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import app.billing.model.Product
import app.billing2.PurchaseError
import products.PricingPhase
import products.ProductDetailsItem
import app.provider3.Providers
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

class PlayBillingClient(
    context: Context,
    private val dispatcherProvider: Providers
) : ResearchDialogGateway {

    internal val billingClient: BillingClient
    /**
     * Serializes every client call, including any connection attempt, because withConnectedClient
     * runs both under this lock.
     */
    private val mutex = Mutex()

    /**
     * Holds at most one handler, so a newer showDialog replaces an earlier one. Volatile makes the
     * write in showDialog visible to the listener callback on whatever thread it runs.
     */
    @Volatile
    private var pendingFlow: PurchaseUpdateHandler? = null

    init {
        // The listener forwards each purchase update to the current pendingFlow; when it is null,
        // the update is dropped. Pending purchases are enabled for one-time products only.
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .setListener { billingResult, purchases ->
                pendingFlow?.invoke(billingResult, purchases)
            }
            .build()
    }

    /**
     * Runs an empty block, so the only effect is establishing the connection if it is not already
     * up.
     */
    override suspend fun connect() {
        billingClient.withConnectedClient { }
    }

    /**
     * Acknowledges the purchase with this token on the weightProvider context; the BillingResult
     * returned by the client is discarded.
     */
    override suspend fun loadDialogState(purchaseToken: String) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        withContext(dispatcherProvider.weightProvider) {
            billingClient.withConnectedClient { client ->
                client.acknowledgePurchase(params)
            }
        }
    }

    /**
     * Consumes the purchase with this token on the weightProvider context; the consume result is
     * discarded.
     */
    override suspend fun getDialogState(purchaseToken: String) {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        withContext(dispatcherProvider.weightProvider) {
            billingClient.withConnectedClient { client ->
                client.consumePurchase(params)
            }
        }
    }

    override suspend fun saveEvents(leaderCodes: List<String>): List<ProductDetailsItem> {
        if (leaderCodes.isEmpty()) return emptyList()
        val result = queryProductDetails(BillingClient.ProductType.SUBS, leaderCodes).await()

        return result.productDetailsList?.map { details ->
            val phases = details.subscriptionOfferDetails?.map { offer ->
                val pricingPhase = offer.pricingPhases.pricingPhaseList
                // The price is the first phase that costs anything; a phase with zero micros is
                // treated as the free intro.
                val price = pricingPhase.firstOrNull { it.priceAmountMicros != 0L }
                val introPrice = pricingPhase.firstOrNull { it.priceAmountMicros == 0L }

                // Example: phases [0 micros "P1W", 4990000 micros "P1M"] give currency of the paid
                // phase, intro period "P1W" and amount 4990000. If every phase is free, currency
                // is "" and amount 0; if none is free, the intro period is null.
                PricingPhase(
                    offer.offerId,
                    offer.offerToken,
                    price?.priceCurrencyCode ?: "",
                    introPrice?.billingPeriod,
                    price?.priceAmountMicros ?: 0L
                )
            } ?: emptyList()

            ProductDetailsItem(details.productId, phases)
        } ?: emptyList()
    }

    /**
     * Returns the country code from the billing config, or "" when the config is null; the
     * BillingResult in the callback is ignored.
     */
    override suspend fun fetchDialogData(): String = billingClient.withConnectedClient { client ->
        suspendCancellableCoroutine { continuation ->
            client.getBillingConfigAsync(GetBillingConfigParams.newBuilder().build()) { _, billingConfig ->
                continuation.resume(billingConfig?.countryCode ?: "")
            }
        }
    }

    /**
     * One-time products have no offers, so each item gets a single PricingPhase with null offer
     * id, token and intro period. Missing offer details yield "" and 0.
     */
    override suspend fun uploadEvents(productIds: List<String>): List<ProductDetailsItem> {
        if (productIds.isEmpty()) return emptyList()

        val result = queryProductDetails(BillingClient.ProductType.INAPP, productIds).await()

        return result.productDetailsList?.map { details ->
            ProductDetailsItem(
                details.productId,
                listOf(
                    PricingPhase(
                        null,
                        null,
                        details.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: "",
                        null,
                        details.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
                    )
                )
            )
        } ?: emptyList()
    }

    override suspend fun getEvents(): List<Purchase> {
        val subsPurchases = queryPurchases(BillingClient.ProductType.SUBS)
        val inAppPurchases = queryPurchases(BillingClient.ProductType.INAPP)

        // The two queries run one after the other, each taking the mutex separately; in-app
        // purchases come first in the combined list.
        return inAppPurchases.purchasesList + subsPurchases.purchasesList
    }

    override suspend fun showDialog(
        activity: Activity,
        leaderCode: String,
        paymentKind: Product.ChargeType,
        offerToken: String?,
        analyticsId: String
    ): PurchaseError {
        val productType: String
        // Any charge type other than the two handled ones throws IllegalStateException before any
        // billing call.
        when (paymentKind) {
            Product.ChargeType.OneTimePayment -> {
                productType = BillingClient.ProductType.INAPP
            }

            Product.ChargeType.Subscription -> {
                productType = BillingClient.ProductType.SUBS
            }

            else -> error("Unknown charge type")
        }

        val result = queryProductDetails(productType, listOf(leaderCode)).await()
        // Throws a NullPointerException when the list is null and IndexOutOfBoundsException when
        // it is empty.
        val product = result.productDetailsList?.get(0)!!

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .let { builder ->
                    when (product.productType) {
                        BillingClient.ProductType.SUBS -> {
                            // Without an explicit token, prefer an offer with a free phase, then the base plan
                            val finalOfferToken = offerToken ?: run {
                                // Falls back to the first offer with a null offerId; first throws
                                // NoSuchElementException if no such offer exists. The
                                // IllegalArgumentException below is reached only when
                                // subscriptionOfferDetails is null.
                                product.subscriptionOfferDetails
                                    ?.find { offer ->
                                        offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L }
                                    }?.offerToken ?: product.subscriptionOfferDetails
                                    ?.first { it.offerId == null }?.offerToken
                                ?: throw IllegalArgumentException("For subscriptions offerToken should be passed to the billing flow.")
                            }
                            // Subscriptions need an offer token in the flow params, while the
                            // INAPP branch sets only the product details.
                            builder.setProductDetails(product)
                                .setOfferToken(finalOfferToken)
                        }

                        BillingClient.ProductType.INAPP -> {
                            builder.setProductDetails(product)
                        }

                        else -> builder
                    }
                }
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedAccountId(analyticsId)
            .build()

        // The launch result is not checked; the function goes straight on to wait for the purchase
        // listener.
        billingClient.withConnectedClient { client ->
            client.launchBillingFlow(activity, billingFlowParams)
        }

        // Suspends until the handler resumes the continuation with a PurchaseError, which happens
        // only once the listener invokes it through pendingFlow.
        return suspendCancellableCoroutine { continuation ->
            val handler = PurchaseUpdateHandler(
                dataSource = this,
                productId = leaderCode,
                callbacks = paymentKind,
                obfuscatedAccountId = analyticsId,
                continuation = continuation
            )

            pendingFlow = handler

            // Clears the slot so a later purchase update is not delivered to a cancelled
            // continuation.
            continuation.invokeOnCancellation {
                // Clean up if cancelled
                pendingFlow = null
            }
        }
    }

    private suspend fun queryPurchases(productType: String): PurchasesResult {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()

        return billingClient.withConnectedClient { client ->
            client.queryPurchasesAsync(params)
        }
    }

    /**
     * Uses the class mutex, so a block passed here must not call withConnectedClient again or it
     * would wait on the lock it already holds.
     */
    private suspend fun <T> BillingClient.withConnectedClient(block: suspend (BillingClient) -> T): T {
        mutex.withLock {
            // Connects only when not CONNECTED. Either setup finishing or a disconnect ends the
            // wait, and the block then runs without checking the setup result code.
            if (connectionState != BillingClient.ConnectionState.CONNECTED) {
                // Guards against resuming twice when setup and disconnect callbacks both arrive
                val resumed = AtomicBoolean()
                // After 5000 ms without a callback, withTimeout throws
                // TimeoutCancellationException and the lock is released without running the block.
                withTimeout(5000L) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        startConnection(object : BillingClientStateListener {
                            override fun onBillingSetupFinished(billingResult: BillingResult) {
                                if (resumed.compareAndSet(false, true)) {
                                    continuation.resume(Unit)
                                }
                            }

                            override fun onBillingServiceDisconnected() {
                                if (resumed.compareAndSet(false, true)) {
                                    continuation.resume(Unit)
                                }
                            }
                        })
                    }
                }
            }
            return block(this)
        }
    }

    /**
     * Builds one product entry per id, all sharing the given type.
     */
    private suspend fun queryProductDetails(
        productType: String,
        productIds: List<String>
    ): Deferred<ProductDetailsResult> {
        val products = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()

        // coroutineScope waits for its async child, so the Deferred is already complete when
        // returned, and await in callers returns at once.
        return coroutineScope {
            async {
                billingClient.withConnectedClient { client ->
                    client.queryProductDetails(params)
                }
            }
        }
    }
}
