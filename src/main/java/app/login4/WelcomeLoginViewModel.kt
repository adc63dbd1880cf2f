package app.login4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import feature.auth.usecase.IsFreeUserOrCreateUseCase
import billing.usecases.ConnectBillingUseCase
import billing.usecases.IsProductOwnedUseCase
import purchase.RegisterPurchasesOnSignUp
import quiz.DeleteSavedQuizResultUseCase
import quiz.SaveQuizResultUseCase
import app.util.createEventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the Welcome Login screen.
 *
 * Provides event flows for purchase-related navigation.
 */
public class WelcomeLoginViewModel(
    saveQuizResultUseCase: SaveQuizResultUseCase,
    deleteSavedQuizResultUseCase: DeleteSavedQuizResultUseCase,
    registerPurchasesOnSignUp: RegisterPurchasesOnSignUp,
    isAnonymousUserPaidUseCase: IsProductOwnedUseCase,
    isFreeUserOrCreateUseCase: IsFreeUserOrCreateUseCase,
    getAllPurchasesUseCase: ConnectBillingUseCase
) : ViewModel() {

    /**
     * Channel for emitting purchase-related events.
     */
    val _purchaseFlow = createEventFlow<Any?>()

    /**
     * Use case to determine if the current user is free or needs to be created.
     */
    val isFreeUserOrCreateUseCase: IsFreeUserOrCreateUseCase

    /**
     * Flow of purchase events.
     */
    public val purchaseFlow: Flow<Any?>

    /**
     * Flow of purchases events.
     */
    public val purchases: Flow<Any?>

    /**
     * purchaseFlow reads the same channel that _purchaseFlow sends to, so each event reaches only
     * one collector.
     */
    init {
        this.purchaseFlow = _purchaseFlow.receiveAsFlow()
        this.isFreeUserOrCreateUseCase = isFreeUserOrCreateUseCase
        // This flow reads a channel created here that nothing else references.
        this.purchases = createEventFlow<Any?>().receiveAsFlow()
    }

    /**
     * Runs the free-user check and sends the paywall or the login destination to [purchaseFlow].
     */
    fun skipFreeUserFlow(isFreeUser: Boolean) {
        viewModelScope.launch { SkipFreeUserFlowCoroutine(isFreeUser, this@WelcomeLoginViewModel).run() }
    }
}
