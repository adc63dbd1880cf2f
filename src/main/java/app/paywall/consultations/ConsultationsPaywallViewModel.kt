/*
 * ViewModel for the consultations paywall. It fetches the consultations billing product, runs the
 * purchase through the billing use case, and on success registers the purchase and refreshes the
 * profile and product accesses. Each step is logged to analytics. The UI reads read-only StateFlow
 * views of internal mutable flows: loading, purchase progress, error dialog, error message and
 * result. One-shot navigation events such as Close go through a channel-backed flow. The
 * isPurchaseInProgress flag stops a second purchase from starting while one is running.
 */
package app.paywall.consultations

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.events.ConsultationPurchaseEvent
import app.analytics.events2.ConsultationSuccessScreenShownEvent
import app.analytics.events2.ErrorType
import app.analytics.events2.PaywallScreenClosedEvent
import app.analytics.events2.PaywallScreenPressedEvent
import app.analytics.events2.ProductType
import app.analytics.events2.Screen
import app.billing.model.Product
import app.billing2.PurchaseError
import app.error.ErrorMessage
import reporting.ErrorReporter
import app.injection.presenter.UpdateProfileUseCase
import logging.Logger
import app.paywall.state.ConsultationsPaywallEvent
import app.paywall.state.PurchaseState
import app.products.billing.GetConsultationsBillingProductUseCase
import app.util.createEventFlow
import com.veltelio.uniwell.presentation.home.screens.diary.models.ConsultationsPaywallScreenSource
import consultation.mapping.mapPaywallSource
import feature.factory.GetProductAccessUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import purchase.BuyProductUseCase
import purchase.RegisterAndAcknowledgePurchaseUseCase

class ConsultationsPaywallViewModel(
    internal val analytics: Analytics,
    internal val getConsultationsBillingProductUseCase: GetConsultationsBillingProductUseCase,
    internal val buyProductUseCase: BuyProductUseCase,
    private val registerAndAcknowledgePurchaseUseCase: RegisterAndAcknowledgePurchaseUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val fetchProductAccessesUseCase: GetProductAccessUseCase,
) : ViewModel() {

    /**
     * Stays null until a purchase succeeds, then becomes SuccessPay; nothing in this class resets
     * it.
     */
    internal val purchaseResultState = MutableStateFlow<PurchaseState?>(null)
    val purchaseResultStateFlow = purchaseResultState.asStateFlow()

    internal val isLoadingState = MutableStateFlow(false)
    val isLoadingStateFlow = isLoadingState.asStateFlow()

    /**
     * Set to true only after the product has been fetched, and cleared in every branch of
     * processPurchase.
     */
    internal val isPurchaseInProgress = MutableStateFlow(false)
    val isPurchaseInProgressFlow = isPurchaseInProgress.asStateFlow()

    /**
     * Reset to false at the start of each launchPaywall call and set to true by showPaymentError.
     */
    internal val isErrorDialogShown = MutableStateFlow(false)
    val isErrorDialogShownFlow = isErrorDialogShown.asStateFlow()

    internal val purchaseErrorState = MutableStateFlow<ErrorMessage?>(null)
    internal val purchaseErrorStateFlow = purchaseErrorState.asStateFlow()

    /**
     * Read through receiveAsFlow, so each event is delivered to only one collector and is not
     * replayed to later ones.
     */
    internal val purchaseAccessCache = createEventFlow<ConsultationsPaywallEvent>()
    val purchaseAccessStateFlow = purchaseAccessCache.receiveAsFlow()

    /**
     *  Buy paywall method
     * */
    fun launchPaywall(activity: FragmentActivity) {
        // Ignores the tap while a purchase is running, so the billing flow is not started twice.
        if (isPurchaseInProgress.value) {
            return
        }
        isErrorDialogShown.value = false

        analytics.logEvent(PaywallScreenPressedEvent)
        viewModelScope.launch {
            // If no product is returned, the coroutine ends quietly: the progress flag is never
            // set and no error is shown.
            val consultationsBillingProduct = getConsultationsBillingProductUseCase.execute() ?: return@launch
            val productId = consultationsBillingProduct.id
            val chargeType = consultationsBillingProduct.chargeType
            isPurchaseInProgress.value = true
            val result = buyProductUseCase.execute(
                BuyProductUseCase.Params(
                    activity = activity,
                    productId = productId,
                    chargeType = chargeType,
                    modules = consultationsBillingProduct.modules,
                ),
            )
            // The amount is computed only for PurchaseSuccess. The code is parsed as a Float and
            // turned back into a String, so "20" becomes "20.0", while a null or non-numeric code
            // gives null.
            processPurchase(
                result = result,
                productId = productId,
                // The USD amount is the product's code, as PaywallViewModel reads its LTV.
                amount = (result as? PurchaseError.PurchaseSuccess)?.let { consultationsBillingProduct.code?.toFloatOrNull() }?.toString(),
                chargeType = chargeType,
            )
        }
    }

    /** Loads the consultations product into the paywall state (LoadInfoLambda). */
    suspend fun loadInfo() = LoadInfoLambda(this)()

    /** Clears the shown error and loads the product again (OnRetryClickedLambda). */
    fun onRetryClicked() {
        viewModelScope.launch { OnRetryClickedLambda(this@ConsultationsPaywallViewModel)() }
    }

    fun closePaywall(source: ConsultationsPaywallScreenSource) {
        val eventParams = mapOf(
            "productType" to ProductType.CONSULTATIONS.value,
            "source" to source.mapPaywallSource().value,
        )
        // The source is mapped through mapPaywallSource before logging, so the event carries the
        // analytics value rather than the screen enum.
        analytics.logEvent(PaywallScreenClosedEvent, eventParams)
        // trySend is used because this function does not suspend; its result is not checked.
        purchaseAccessCache.trySend(ConsultationsPaywallEvent.Close)
    }

    private suspend fun processPurchase(
        result: PurchaseError,
        productId: String,
        amount: String?,
        chargeType: Product.ChargeType,
    ) {
        when (result) {
            is PurchaseError.PurchaseSuccess -> {
                // A registration failure is only logged, so the profile refresh, access fetch and
                // success state still follow.
                try {
                    registerAndAcknowledgePurchaseUseCase.execute(
                        RegisterAndAcknowledgePurchaseUseCase.Params(
                            productId,
                            chargeType,
                        ),
                    )
                } catch (e: CancellationException) {
                    // Rethrown so that coroutine cancellation is not swallowed by the Throwable
                    // catch below.
                    throw e
                } catch (e: Throwable) {
                    Logger.logError(e, "Consultation Purchase Failure")
                }
                // These run in order after registration and outside the try, so an exception from
                // either ends the coroutine before the analytics and state updates.
                updateProfileUseCase.execute()
                fetchProductAccessesUseCase.execute()
                successPurchaseAnalyticsEvent(
                    productId = productId,
                    revenue = amount,
                )
                // The progress flag is cleared before SuccessPay is published.
                isPurchaseInProgress.value = false
                purchaseResultState.value = PurchaseState.SuccessPay
            }

            is PurchaseError.UnknownError,
            is PurchaseError.BillingError,
            is PurchaseError.ProductAlreadyPurchased,
            -> {
                // All three failure kinds show the same error dialog and report.
                showPaymentError()
                isPurchaseInProgress.value = false
            }

            // A user cancellation only clears the progress flag: no dialog, no error report.
            PurchaseError.UserCancelled -> {
                isPurchaseInProgress.value = false
                Logger.log("UserCanceled")
            }
        }
    }

    private fun successPurchaseAnalyticsEvent(productId: String, revenue: String?) {
        val eventParams = mapOf(
            "productID" to productId,
            "source" to "inapp",
            "\$revenue" to (revenue ?: "0"),
            "productType" to "consultations",
        )
        analytics.logEvent(ConsultationPurchaseEvent, eventParams)
        analytics.logEvent(ConsultationSuccessScreenShownEvent)
    }

    private suspend fun showPaymentError() {
        // Setting the dialog flag comes before the report, so the dialog state is updated even if
        // reporting is slow.
        isErrorDialogShown.emit(true)

        // Report the payment error for the consultations paywall screen
        ErrorReporter.report(ErrorType.PaymentError, Screen.ConsultationsPaywall, analytics)
    }
}
