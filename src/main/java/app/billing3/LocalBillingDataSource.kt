/*
 * Keeps owned purchases in a local store through PurchaseDao and maps them to and from the
 * OwnedPurchase and Product types. getPurchases reads every row, savePurchase removes any row with
 * the same productId before inserting, and clearPurchases deletes everything. Module lists are
 * translated value by value in each direction, and any unmatched value is stored as Unknown.
 */
package app.billing3

import app.billing.model.Product
import app.billing2.OwnedPurchase
import purchases.PurchaseDao
import entities.PurchaseEntity
import research.dialog.gateway.ResearchGateway

class LocalBillingDataSource(
    private val purchasesDao: PurchaseDao
) : ResearchGateway {

    /**
     * When the DAO returns null, the result is an empty list rather than null.
     */
    override suspend fun getPurchases(): List<OwnedPurchase> =
        purchasesDao.getAllPurchases()?.map { purchaseEntity ->
            OwnedPurchase(
                purchaseId = purchaseEntity.productId,
                token = purchaseEntity.purchaseToken,
                orderId = purchaseEntity.orderId,
                productIds = purchaseEntity.module.map { productType ->
                    when (productType) {
                        PurchaseEntity.ProductType.Unknown -> OwnedPurchase.ProductType.Unknown
                        PurchaseEntity.ProductType.Workout -> OwnedPurchase.ProductType.Workout
                        PurchaseEntity.ProductType.MealPlan -> OwnedPurchase.ProductType.MealPlan
                    }
                }
            )
        }.orEmpty()

    override suspend fun savePurchase(
        purchaseId: String,
        orderId: String,
        token: String,
        productIds: List<Product.ProductModule>
    ) {
        // A stored purchase with the same id is replaced by the new one.
        purchasesDao.getAllPurchases()
            ?.any { it.productId == purchaseId }
            ?.takeIf { it == true }
            ?.let {
                // Runs only when some stored row's productId equals purchaseId; when the DAO
                // returns null, the delete is skipped.
                purchasesDao.deletePurchase(purchaseId)
            }

        purchasesDao.insertPurchase(
            PurchaseEntity(
                id = 0L,
                productId = purchaseId,
                purchaseToken = token,
                orderId = orderId,
                module = productIds.map { product ->
                    when (product) {
                        Product.ProductModule.Workout -> PurchaseEntity.ProductType.Workout
                        // Any other module is mapped to Unknown, so [Workout, X] is stored as
                        // [Workout, Unknown], and reading it back gives Unknown, not X.
                        Product.ProductModule.MealPlan -> PurchaseEntity.ProductType.MealPlan
                        else -> PurchaseEntity.ProductType.Unknown
                    }
                }
            )
        )
    }

    override suspend fun clearPurchases() {
        purchasesDao.deleteAllPurchases()
    }
}
