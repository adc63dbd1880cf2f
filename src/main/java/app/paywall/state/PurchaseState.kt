/*
 * Paywall state, with a product that may be null, or a completed purchase.
 */
package app.paywall.state

import app.billing.model.Product

sealed class PurchaseState {
    data class Paywall(val storeProduct: Product?) : PurchaseState()
    data object SuccessPay : PurchaseState()
}
