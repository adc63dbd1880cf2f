package purchase

import app.provider3.Providers
import billing.BillingRepository
import billing.usecases.ConsumeProductUseCase
import billing.usecases.SavePurchaseUseCase
import usecase.SuspendUseCase

/**
 * Hands the store purchases made before sign-up to the new account: each active purchase whose
 * product is known is saved with that product's modules, then registered and acknowledged.
 */
class RegisterPurchasesOnSignUpUseCase(
    private val billingRepository: BillingRepository,
    private val savePurchaseUseCase: SavePurchaseUseCase,
    private val consumeProductUseCase: ConsumeProductUseCase,
    private val registerAndAcknowledgeAnonymousPurchaseUseCase: RegisterAndAcknowledgeAnonymousPurchaseUseCase,
    private val getProductsUseCase: GetProductsUseCase,
    dispatcherProvider: Providers,
) : SuspendUseCase<Unit>(dispatcherProvider) {

    override suspend fun execute() {
        val purchases = billingRepository.getActivePurchases()
        if (purchases.isEmpty()) return
        val products = getProductsUseCase(GetProductsUseCase.Params(ArrayList(purchases.map { it.purchaseId })))
        for (product in products) {
            // A product the store no longer holds a purchase for is skipped.
            consumeProductUseCase(ConsumeProductUseCase.Params(product.id)) ?: continue
            savePurchaseUseCase(SavePurchaseUseCase.Params(product.id, product.modules))
            registerAndAcknowledgeAnonymousPurchaseUseCase(
                RegisterAndAcknowledgeAnonymousPurchaseUseCase.Params(product.id, product.chargeType)
            )
        }
    }
}
