/*
 * Backs the paywall screen: it loads billing products, watches meal plan access, reads the saved
 * quiz gender and runs purchases, exposing each result as a flow the UI collects. Products and the
 * loading flag are state flows, so collectors read the latest value. Purchase and restore are
 * one-shot events read through receiveAsFlow, so each emission reaches a single collector. A click
 * sets loading and launches the purchase, and handleBillingResult maps each billing outcome to
 * analytics, loading and events.
 */
package paywall.viewmodel

import analytics.Analytics
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events2.ErrorType
import app.analytics.events2.PurchaseCancelled
import app.analytics.events2.PurchaseFailed
import app.analytics.events2.Screen
import app.billing.model.Product
import app.billing2.PurchaseError
import app.injection.presenter.UpdateProfileUseCase
import app.products.billing.FetchBillingProductsUseCase
import app.util.createEventFlow
import app.util.emitUnit
import availability.Entitlement
import feature.factory.GetProductAccessUseCase
import feature.factory.SubscribeProductAccessUseCase
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.ErrorLogger
import purchase.BuyProductUseCase
import purchase.RegisterAndAcknowledgeAnonymousPurchaseUseCase
import purchase.RegisterAndAcknowledgePurchaseUseCase
import quiz.GetSavedQuizResultUseCase
import reporting.ErrorReporter
import state.ProductsState

class PaywallViewModel(
    subscribeProductAccessUseCase: SubscribeProductAccessUseCase,
    getSavedQuizUseCase: GetSavedQuizResultUseCase,
    internal val buyProductUseCase: BuyProductUseCase,
    internal val registerAnonymousPurchaseUseCase: RegisterAndAcknowledgeAnonymousPurchaseUseCase,
    internal val registerAndAcknowledgePurchaseUseCase: RegisterAndAcknowledgePurchaseUseCase,
    private val fetchBillingProductsUseCase: FetchBillingProductsUseCase,
    internal val updateProfileUseCase: UpdateProfileUseCase,
    internal val fetchProductAccessesUseCase: GetProductAccessUseCase,
    internal val analytics: Analytics,
) : ViewModel() {

    internal val _products = MutableStateFlow(ProductsState())
    val products = _products.asStateFlow()

    /**
     * replay = 1 keeps the last flag, so a collector that subscribes after the quiz has been read
     * still receives it.
     */
    private val isNonMaleEvent = MutableSharedFlow<Boolean>(replay = 1)
    val isNonMaleEventFlow = isNonMaleEvent.asSharedFlow()

    /**
     * Emits when meal plan access becomes true, so a purchase signal can come from the access
     * subscription and not only from a billing result.
     */
    internal val _purchase = createEventFlow<Unit>()
    val purchaseFlow = _purchase.receiveAsFlow()

    private val _restore = createEventFlow<Unit>()
    val restoreFlow = _restore.receiveAsFlow()
    
    internal val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    init {
        viewModelScope.launch {
            try {
                // Products without productDetails are dropped; if the fetch throws, the error is
                // only logged and products keeps its empty default ProductsState.
                val products = fetchBillingProductsUseCase
                    .execute()
                    .filter { it.productDetails != null }

                _products.value = ProductsState(products = products)
            } catch (error: Throwable) {
                ErrorLogger.log(error)
            }
        }

        // tracking buy MEAL_PLAN
        subscribeProductAccessUseCase(SubscribeProductAccessUseCase.ProductAccessParams(Entitlement.AccessType.MealPlan))
            // only react once the meal plan access is granted
            .filter { it == true }
            .onEach { _purchase.emitUnit() }
            .launchIn(viewModelScope)

        // tells whether the saved quiz gender is other than male
        viewModelScope.launch {
            val savedForm = getSavedQuizUseCase.execute()
            // Takes the first answer of the "gender" step; a missing form, step or answer gives
            // null.
            val gender = savedForm?.steps?.get("gender")?.getOrNull(0)

            // Anything but "MALE", null included, emits true: ["FEMALE"] gives true, ["MALE"]
            // gives false, and no saved form gives true.
            isNonMaleEvent.emit(gender != "MALE")
        }
    }

    /**
     * Starts buying the product; isSignUp marks a purchase made during sign-up.
     */
    fun onPurchaseClicked(product: Product, activity: FragmentActivity, isSignUp: Boolean) {
        // Loading is set before the coroutine starts, so the UI reacts at once; the failure and
        // cancel paths below set it back to false.
        _isLoading.value = true
        viewModelScope.launch { performPurchase(product, activity, isSignUp) }
    }

    internal fun handleBillingResult(
        product: Product,
        result: PurchaseError,
        hasReferrer: Boolean
    ) {
        // BillingError and UnknownError share the failure path; success needs a coroutine because
        // onPurchaseSuccess is called from viewModelScope.launch.
        when (result) {
            is PurchaseError.BillingError,
            is PurchaseError.UnknownError
            -> onPurchaseFailed(product.id)

            is PurchaseError.PurchaseSuccess -> viewModelScope.launch {
                onPurchaseSuccess(
                    fromQuiz = hasReferrer,
                    purchasedProduct = result.product
                )
            }

            is PurchaseError.UserCancelled -> {
                // Cancelling clears loading and logs PurchaseCancelled only, with no failure event
                // and no restore signal.
                _isLoading.value = false
                analytics.logEvent(PurchaseCancelled, mapOf("productID" to product.id))
            }

            is PurchaseError.ProductAlreadyPurchased -> onPurchaseFailed(
                productId = product.id,
                shouldShowErrorDialog = !result.isSilent
            )
        }
    }

    /**
     * Sends the restore event first, then reports an Unknown error for the Paywall screen through
     * analytics.
     */
    internal suspend fun trackPaywallOpened() {
        _restore.emitUnit()
        ErrorReporter.report(
            errorType = ErrorType.Unknown,
            screen = Screen.Paywall,
            analytics = analytics
        )
    }

    private fun onPurchaseFailed(productId: String, shouldShowErrorDialog: Boolean = true) {
        analytics.logEvent(PurchaseFailed, mapOf("productID" to productId))
        _isLoading.value = false
        // trackPaywallOpened is suspend, so the failure path launches it in viewModelScope and
        // only when shouldShowErrorDialog is true, which is its default.
        if (shouldShowErrorDialog) viewModelScope.launch {
            trackPaywallOpened()
        }
    }
}
