/*
 * Handles any failure of an integer tick flow by moving the PIN screen to its resend state.
 */
package app.login4

import app.onboarding.PinState
import kotlinx.coroutines.flow.FlowCollector

public class StartTimerErrorHandler(viewModel: PinVerificationViewModel) :
    suspend (FlowCollector<Int>, Throwable) -> Unit {

    private val viewModel: PinVerificationViewModel

    init {
        this.viewModel = viewModel
    }

    /**
     * The collector and the error itself are both ignored.
     */
    public override suspend fun invoke(
        p1: FlowCollector<Int>,
        p2: Throwable
    ) {
        // Signal that the user can resend the PIN
        this.viewModel.pinState.value = PinState.ResendPin
    }
}
