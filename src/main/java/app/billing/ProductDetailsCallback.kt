/*
 * Casts the listener value to BillingResult, which throws ClassCastException for any other type.
 * It then completes the owner's sink with a ProductDetailsResult whose details list is always a
 * new, empty list.
 */
package app.billing

import app.callback.ResultListener

class ProductDetailsCallback(
    private val owner: EatingScheduleContent,
) : ResultListener {
    override fun onResult(value: Any?) {
        val billingResult = value as com.android.billingclient.api.BillingResult
        val reportedDetails = ArrayList<ProductDetails>()
        val mappedProducts = ArrayList<Any>()
        owner.sink.complete(
            ProductDetailsResult(
                billingResult = billingResult,
                productDetailsList = reportedDetails,
            ),
        )
    }
}
