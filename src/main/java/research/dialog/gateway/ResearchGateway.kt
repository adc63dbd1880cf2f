/*
 * Suspend operations to list owned purchases, record one purchase with its order id, token and
 * product modules, and clear all of them.
 */
package research.dialog.gateway

import app.billing.model.Product
import app.billing2.OwnedPurchase

interface ResearchGateway {

    suspend fun getPurchases(): List<OwnedPurchase>

    suspend fun savePurchase(
        purchaseId: String,
        orderId: String,
        token: String,
        productIds: List<Product.ProductModule>
    )

    suspend fun clearPurchases()
}
