/*
 * Starts a purchase of the product held in the Paywall state. If the state is anything else or
 * holds no product, a payment error with retry is shown. Otherwise the purchase flag is set, the
 * buy use case runs, and its result goes to the view model's billing handler; a thrown failure is
 * logged, clears the flag and shows the retry error.
 */
package app.paywall.consultations

import androidx.fragment.app.FragmentActivity
import app.billing.model.ProductDetails
import app.paywall.state.PurchaseState
import java.util.concurrent.CancellationException
import timber.log.Timber

class OnPayButtonClickLambda(private val viewModel: ConsultationsPaywallViewModel, private val fragment: FragmentActivity) {

    operator suspend fun invoke() {
        val paywallState = viewModel.purchaseResultState.value

        val storeProduct = if (paywallState is PurchaseState.Paywall) {
            paywallState.storeProduct
        } else {
            null
        }

        if (storeProduct != null) {
            viewModel.isPurchaseInProgress.value = true

            try {
                // The safe cast yields null for non-subscription details, so the offer token
                // passed on is null.
                val productDetails = storeProduct.productDetails as? ProductDetails.SubscriptionProductDetails
                val params = BuyProductUseCase.Params(fragment, storeProduct.id, storeProduct.chargeType, storeProduct.modules, productDetails?.offerToken)

                val result = viewModel.buyProductUseCase.execute(params)
                // The in-progress flag is not cleared on this path; the purchase result handling
                // receives the product's id, receipt and charge type.
                viewModel.handleBillingResult(result, storeProduct.id, storeProduct.receipt, storeProduct.chargeType)
            } catch (t: CancellationException) {
                throw t
            } catch (t: Throwable) {
                Timber.e(t)
                viewModel.isPurchaseInProgress.value = false
                viewModel.showPaymentErrorWithRetry()
            }
        } else {
            viewModel.showPaymentErrorWithRetry()
        }
    }
}
