/*
 * Verifies an e-mailed PIN and runs a 60-second resend cooldown. verifyPin hands the work to
 * VerifyPinCoroutine along with this view model. handleVerifyResult and handleVerifyError clear
 * isLoading and push one-shot events into channels that the screen collects as flows. After a
 * successful verification, the view model checks meal-plan access and whether the plan has started
 * to decide if onboarding can be skipped. init starts the cooldown, and pinState returns to
 * ResendPin only when the countdown finishes normally.
 */
package app.login4

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.PinVerificationUseCase
import app.injection.presenter.GetUserUseCase
import app.ui.extensions.timeoutOrDefault
import availability.Entitlement
import feature.factory.GetProductAccessUseCase
import feature.factory.SubscribeProductAccessUseCase
import app.model5.UnitResult
import app.onboarding.PinState
import app.util.createEventFlow
import com.veltelio.uniwell.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import kotlin.time.Duration.Companion.seconds

/**
 * Verifies the PIN sent to the user's e-mail and holds the resend cooldown.
 */
class PinVerificationViewModel(
    val analytics: Analytics,
    val pinVerificationUseCase: PinVerificationUseCase,
    private val getProfileUseCase: GetUserUseCase,
    private val fetchProductAccessesUseCase: GetProductAccessUseCase,
    private val subscribeProductAccessUseCase: SubscribeProductAccessUseCase,
) : ViewModel() {

    /** Outcome of one verify call; every call ends in exactly one value. */
    sealed class VerificationState {
        /**
         * shouldSkipOnboarding is true when the caller asked for a generated profile, or when the
         * onboarding check did not return true.
         */
        data class Verified(val shouldSkipOnboarding: Boolean) : VerificationState()
        data object Rejected : VerificationState()
    }

    /**
     * These are channel-backed events, read through receiveAsFlow. Each value goes to a single
     * collector and is received once, unlike the StateFlows below.
     */
    private val verificationEvents = createEventFlow<VerificationState>()
    private val attemptEvents = createEventFlow<Unit>()
    private val errorEvents = createEventFlow<Int>()
    private val resendEvents = createEventFlow<Unit>()

    val pinVerificationState: Flow<VerificationState> = verificationEvents.receiveAsFlow()
    val pinAttempt: Flow<Unit> = attemptEvents.receiveAsFlow()
    val errors: Flow<Int?> = errorEvents.receiveAsFlow()
    val pinResend: Flow<Unit> = resendEvents.receiveAsFlow()

    /**
     * This is public and mutable. The handlers below reset it to false, and loading exposes the
     * same value read-only.
     */
    val isLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = isLoading.asStateFlow()

    /**
     * init starts the cooldown right away. The timer sets ResendPin again only when its countdown
     * ends without error or cancellation.
     */
    val pinState = MutableStateFlow<PinState>(PinState.ResendPin)

    init {
        // The PIN was just sent when this screen opens, so resending starts in cooldown.
        startTimer()
    }

    /**
     * The call runs in viewModelScope, so it is cancelled when the view model is cleared. isSignUp
     * and generateProfile are passed on as isNewUser and shouldSkipOnboarding.
     */
    fun verifyPin(email: String, pin: String, isSignUp: Boolean, generateProfile: Boolean) {
        viewModelScope.launch {
            VerifyPinCoroutine(
                viewModel = this@PinVerificationViewModel,
                pin = pin,
                email = email,
                isNewUser = isSignUp,
                shouldSkipOnboarding = generateProfile
            ).run()
        }
    }

    /**
     * Success launches a coroutine because the onboarding check suspends. Failure sends its events
     * at once with trySend: first the attempt event, then Rejected.
     */
    fun handleVerifyResult(result: UnitResult, shouldSkipOnboarding: Boolean) {
        isLoading.value = false
        when (result) {
            is UnitResult.Success -> viewModelScope.launch {
                // Example: with generateProfile true, || short-circuits and the result is
                // Verified(true) with no check. Otherwise, a user with access whose plan hasn't
                // started gets Verified(false). If the check throws, the error is logged, the
                // default is false, and the result is Verified(true). A CancellationException is
                // rethrown so that cancelling the scope still stops the coroutine.
                verificationEvents.send(
                    VerificationState.Verified(
                        shouldSkipOnboarding ||
                            !runCatching { needsOnboarding() }.onFailure { if (it is CancellationException) throw it; ErrorLogger.log(it) }.getOrDefault(false)
                    )
                )
            }
            is UnitResult.Failed -> {
                attemptEvents.trySend(Unit)
                verificationEvents.trySend(VerificationState.Rejected)
            }
        }
    }

    /** Ends a verify call that threw: the input is released before the error is handled. */
    fun emitNextValue() {
        verificationEvents.trySend(VerificationState.Rejected)
    }

    /**
     * Logs the error and sends the generic message id. It sends no VerificationState itself.
     */
    fun handleVerifyError(error: Throwable) {
        isLoading.value = false
        ErrorLogger.log(error)
        errorEvents.trySend(R.string.error_default)
    }

    /**
     * As a completed login decides (LoginViewModel.onLoginComplete): only a user with meal-plan access whose plan
     * has not started goes to the onboarding; the accesses are fetched for the signed-in user first.
     */
    private suspend fun needsOnboarding(): Boolean {
        // A failed refresh is only logged, and the check goes on with whatever the access
        // subscription emits.
        runCatching { fetchProductAccessesUseCase.execute() }.onFailure { ErrorLogger.log(it) }
        // timeoutOrDefault is given one second and false as the fallback. The == true comparison
        // counts anything but true, null included, as no access.
        val hasMealPlanAccess = subscribeProductAccessUseCase(
            SubscribeProductAccessUseCase.ProductAccessParams(Entitlement.AccessType.MealPlan)
        ).timeoutOrDefault(1.seconds, false).first() == true
        // A missing plan or a null started flag counts as not started. The profile is loaded only
        // when access is true, because && short-circuits.
        return hasMealPlanAccess && getProfileUseCase.execute().mealPlanWithDates?.started != true
    }

    private fun startTimer() {
        // Emits 60, 59, …, 1. Each emit comes before its delay, so the first tick is immediate and
        // the whole run takes about 60 seconds. Cancellation gives onCompletion a non-null cause,
        // so the reset to ResendPin is skipped.
        flow {
            for (second in RESEND_COOLDOWN_SECONDS downTo 1) {
                emit(second)
                delay(1_000)
            }
        }
            .onEach(TimerTickHandler(this))
            .catch(StartTimerErrorHandler(this))
            .onCompletion { cause -> if (cause == null) pinState.value = PinState.ResendPin }
            .launchIn(viewModelScope)
    }

    private companion object {
        const val RESEND_COOLDOWN_SECONDS = 60
    }
}
