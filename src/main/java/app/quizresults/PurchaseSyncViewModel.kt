package app.quizresults

import feature.factory.GetProductAccessUseCase
import feature.factory.SubscribePromoAccessStateUseCase
import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import feature.auth.usecase.IsFreeUserOrCreateUseCase
import availability.Availability
import billing.usecases.GetAllPurchasesUseCase
import billing.usecases.IsProductOwnedUseCase
import app.ui.extensions.timeoutOrDefault
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import app.model5.UnitResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.usecase.promo.CreatePromoAccessUserUseCase
import app.usecase.promo.IsPromoAccessAvailableUseCase
import purchase.RegisterPurchasesOnSignUpUseCase
import analytics3.UserProperty
import app.util.createEventFlow
import app.util.emitUnit
import app.util.runCatchingCancellable

class PurchaseSyncViewModel(
    internal val isUserPaidUseCase: IsProductOwnedUseCase,
    private val registerPurchasesOnSignUp: RegisterPurchasesOnSignUpUseCase,
    private val isFreeUserOrCreateUseCase: IsFreeUserOrCreateUseCase,
    internal val getAllPurchasesUseCase: GetAllPurchasesUseCase,
    private val isPromoAccessAvailableUseCase: IsPromoAccessAvailableUseCase,
    private val createPromoAccessUserUseCase: CreatePromoAccessUserUseCase,
    internal val fetchProductAccessesUseCase: GetProductAccessUseCase,
    private val subscribePromoAccessStateUseCase: SubscribePromoAccessStateUseCase,
    private val analytics: Analytics,
) : ViewModel() {
    /**
     * Carries one-shot "go to purchase" signals; with receiveAsFlow, each signal reaches only one
     * collector and is not replayed to later ones.
     */
    private val purchaseChannel = createEventFlow<Unit>()
    val purchaseState = purchaseChannel.receiveAsFlow()
    /**
     * One-shot promo signals, consumed the same way as the purchase channel.
     */
    internal val promoChannel = createEventFlow<Unit>()
    val promoState = promoChannel.receiveAsFlow()
    internal val accessRequests = MutableSharedFlow<Int>()
    internal val accessRequestFlow = accessRequests.asSharedFlow()
    val pendingState = createEventFlow<Unit>().receiveAsFlow()
    /**
     * Starts as NotAvailable and is overwritten only by handleNonPaidUser, when a promo
     * availability is read.
     */
    internal val resultState = MutableStateFlow<Availability>(Availability.NotAvailable)
    val promoAccessState = resultState.asStateFlow()
    /**
     * Raised only while the promo user is being created and its access fetched.
     */
    private val isLoadingState = MutableStateFlow(false)
    val isLoadingFlow = isLoadingState.asStateFlow()
    /** The running action-button click, so a tap while it runs is ignored. */
    internal var actionButtonJob: Job? = null

    /** The results screen's action button on page [state] of [total]: the next page, or the ownership check on the last. */
    suspend fun actionButtonClick(state: Int, total: Int) = coroutineScope {
        ActionButtonClickCoroutine(state, total, this@PurchaseSyncViewModel).invoke(this)
    }

    /** The promo bar's "got it": the promo signal the results screen turns into the login step. */
    fun onPromoGotClick() {
        viewModelScope.launch { PromoGotClickCoroutine(this@PurchaseSyncViewModel).invoke(this) }
    }

    /**
     * Ends in exactly one of three outcomes: a promo signal, a purchase signal, or a new promo
     * availability in resultState.
     */
    suspend fun handleNonPaidUser(isPaidUser: Boolean) {
        // Because && short-circuits, the free-or-create check runs only for non-paid users; paid
        // users, and non-paid users it returns false for, continue to the promo checks.
        if (!isPaidUser && isFreeUserOrCreateUseCase.execute()) {
            promoChannel.emitUnit()
            return
        }
        // With no promo access on offer, the only remaining route is the purchase signal.
        if (!isPromoAccessAvailableUseCase.execute()) {
            purchaseChannel.emitUnit()
            return
        }
        // Waits at most one second for a promo state, falling back to NotAvailable, so a silent
        // source cannot stall the click.
        val promoState = subscribePromoAccessStateUseCase
            .execute()
            .filterIsInstance<Availability>()
            .timeoutOrDefault(1.seconds, default = Availability.NotAvailable)
            .first()
        // An existing Available promo is published as-is, with no new user created.
        if (promoState is Availability.Available) {
            resultState.value = promoState
            return
        }
        // Any failure in creating the promo user, in fetching accesses, or from the throw below is
        // caught and sent to the purchase signal.
        runCatchingCancellable {
            isLoadingState.value = true
            createPromoAccessUserUseCase.execute()
            analytics.setUserProperty(UserProperty.PromoAccessProperty, true)
            when (val promoAccess = fetchProductAccessesUseCase.execute()) {
                is UnitResult.Success -> {
                    val promoAccessState =
                        subscribePromoAccessStateUseCase.execute().filterIsInstance<Availability>()
                            .timeoutOrDefault(1.seconds, default = Availability.NotAvailable)
                            .firstOrNull()
                    // Null only if the source completes without any Availability value; that case
                    // also falls back to purchase.
                    if (promoAccessState != null) {
                        resultState.value = promoAccessState
                    } else {
                        purchaseChannel.emitUnit()
                    }
                }
                else -> throw IllegalArgumentException("CommonApiResult is not success")
            }
        }.onFailure {
            purchaseChannel.emitUnit()
        }
        // Runs after both the success and the caught-failure paths, so the loading flag is cleared
        // either way.
        isLoadingState.value = false
    }
}
