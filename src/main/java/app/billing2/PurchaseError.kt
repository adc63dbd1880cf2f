package app.billing2

import app.billing.model.PurchasedProduct

sealed class PurchaseError {
    /**
     * The token is only a constructor parameter and is not kept as a property; only product stays
     * readable.
     */
    class PurchaseSuccess(token: String, val product: PurchasedProduct) : PurchaseError()
    object UserCancelled : PurchaseError()
    /**
     * A billing error occurred
     */
    data class BillingError(val errorCode: Int) : PurchaseError()
    /**
     * Indicates that the requested product has already been purchased
     */
    data class ProductAlreadyPurchased(val isSilent: Boolean = true) : PurchaseError()
    /**
     * Unknown error occurred
     */
    data class UnknownError(val message: String = "") : PurchaseError()
}
