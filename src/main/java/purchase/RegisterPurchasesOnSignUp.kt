/*
 * Goes through each active purchase from the billing repository. Each purchase with no stored
 * record is saved with its product's modules, then registered and acknowledged anonymously.
 * Product details are fetched once for all purchase ids and matched to each purchase by id. A
 * failure in one anonymous registration is logged and the loop moves on.
 */
package purchase

import app.billing.model.Product
import app.provider3.Providers
import billing.BillingRepository
import billing.usecases.ConsumeProductUseCase
import billing.usecases.SavePurchaseUseCase
import java.util.concurrent.CancellationException
import logging.ErrorLogger
import usecase.SuspendUseCase

@Suppress("TooGenericExceptionCaught")
class RegisterPurchasesOnSignUp(
    private val billingRepository: BillingRepository,
    private val savePurchaseUseCase: SavePurchaseUseCase,
    private val getPurchaseForProductByIdUseCase: ConsumeProductUseCase,
    private val registerAndAcknowledgeAnonymousPurchaseUseCase: RegisterAndAcknowledgeAnonymousPurchaseUseCase,
    private val fetchProductsByIdsUseCase: GetProductsUseCase,
    dispatcherProvider: Providers,
) : SuspendUseCase<Unit>(dispatcherProvider.trackingProvider) {
    override suspend fun execute() {
        val purchases = billingRepository.getActivePurchases()
        // Skips the product fetch when there are no active purchases, and the loop below then does
        // nothing.
        val products = if (purchases.isEmpty()) {
            emptyList()
        } else {
            fetchProductsByIdsUseCase(
                GetProductsUseCase.Params(
                    productIds = ArrayList(purchases.map { it.purchaseId }),
                ),
            )
        }

        for (purchase in purchases) {
            // A purchase whose id matches no fetched product gets null here, which falls back to
            // an empty module list and a one-time charge type below.
            val product = products.firstOrNull { it.id == purchase.purchaseId }
            val existingPurchase = getPurchaseForProductByIdUseCase(
                ConsumeProductUseCase.Params(
                    purchase.purchaseId,
                ),
            )
            // Purchases that already have a stored record are skipped entirely.
            if (existingPurchase == null) {
                val modules = product?.modules ?: emptyList()
                savePurchaseUseCase(
                    SavePurchaseUseCase.Params(
                        purchase.purchaseId,
                        modules = modules
                    ),
                )
                // Only the registration step is guarded; an exception from saving propagates and
                // stops the remaining purchases.
                try {
                    registerAndAcknowledgeAnonymousPurchaseUseCase(
                        RegisterAndAcknowledgeAnonymousPurchaseUseCase.Params(
                            purchase.purchaseId,
                            chargeType = product?.chargeType ?: Product.ChargeType.OneTimePayment,
                        ),
                    )
                } catch (e: CancellationException) {
                    // Rethrown so that coroutine cancellation is not swallowed by the generic
                    // catch below.
                    throw e
                } catch (e: Throwable) {
                    ErrorLogger.log(e)
                }
            }
        }
    }
}
