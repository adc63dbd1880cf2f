/*
 * Saves every active purchase from the billing repository and registers and acknowledges those
 * that the user profile does not already list as active. It connects first, reads one profile
 * value with a one-second limit, and merges the remote products with their upsell products into
 * one catalogue. It then walks the active purchases in order, saving each before its registration.
 */
package purchase

import app.billing.model.Product
import app.injection.presenter.ObserveUserProfileUseCase
import logging.ErrorLogger
import app.model4.UserPurchase
import app.provider3.Providers
import app.result.ResultSource
import usecase.SuspendUseCase
import billing.BillingRepository
import billing.usecases.SavePurchaseUseCase
import java.time.LocalDateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class UpdatePurchasesUseCase(
    private val billingRepository: BillingRepository,
    private val productsRepository: ResultSource,
    private val savePurchaseUseCase: SavePurchaseUseCase,
    private val subscribeProfileUpdatesUseCase: ObserveUserProfileUseCase,
    private val registerAndAcknowledgePurchaseUseCase: RegisterAndAcknowledgePurchaseUseCase,
    dispatcherProvider: Providers,
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        billingRepository.connect()

        // Any failure or timeout here yields null, so the loop then registers every purchase.
        val userProfile = runCatching {
            withTimeoutOrNull(1000) { subscribeProfileUpdatesUseCase.execute().first() }
        }.getOrNull()
        // A purchase with no expiry date counts as active.
        val activeProductIds = userProfile?.purchases
            ?.filter { purchase -> purchase.expiryDate?.isAfter(LocalDateTime.now()) ?: true }
            ?.map(UserPurchase::productId)

        val remoteProducts = productsRepository.fetchAllProducts()
        // Upsell products are listed first, so find returns an upsell product before a remote one
        // with the same id.
        val allProducts = productsRepository.fetchUpsellProducts(remoteProducts.map { product -> product.id }) +
            remoteProducts

        // An unmatched purchase is saved with no modules and registered as a one-time payment.
        billingRepository.getActivePurchases().forEach { purchase ->
            val product = allProducts.find { product -> product.id == purchase.purchaseId }

            savePurchaseUseCase.execute(
                SavePurchaseUseCase.Params(
                    productId = purchase.purchaseId,
                    modules = product?.modules.orEmpty()
                )
            )

            // Purchases already known as active on the profile need no registration.
            if (activeProductIds?.contains(purchase.purchaseId) == true) {
                return@forEach
            }

            // Cancellation is rethrown, and other errors are logged so the remaining purchases are
            // still handled.
            runCatching {
                registerAndAcknowledgePurchaseUseCase.execute(
                    RegisterAndAcknowledgePurchaseUseCase.Params(
                        productId = purchase.purchaseId,
                        chargeType = product?.chargeType ?: Product.ChargeType.OneTimePayment
                    )
                )
            }.onFailure { error -> if (error is CancellationException) throw error }
                .onFailure(ErrorLogger::log)
        }
    }
}
