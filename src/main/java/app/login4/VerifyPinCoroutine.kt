package app.login4

import app.auth.usecase.PinVerificationUseCase.PinParams
import kotlinx.coroutines.CancellationException

public class VerifyPinCoroutine(
    private val viewModel: PinVerificationViewModel,
    private val pin: String,
    private val email: String,
    private val isNewUser: Boolean,
    private val shouldSkipOnboarding: Boolean
) {
    /**
     * Executes the PIN verification process.
     */
    public suspend fun run() {
        // Loading is set before the use case runs.
        viewModel.isLoading.emit(true)

        // Failures from the use case, except cancellation, are turned into a result here rather
        // than thrown to the caller.
        val result = kotlin.runCatching {
            viewModel.pinVerificationUseCase.execute(
                PinParams(
                    email = this.email,
                    pin = this.pin,
                    isTemp = this.isNewUser
                )
            )
        }

        result.onSuccess { unitResult ->
            viewModel.handleVerifyResult(unitResult, this.shouldSkipOnboarding)
        }

        result.onFailure { error ->
            if (error is CancellationException) throw error
            viewModel.emitNextValue()
            viewModel.handleVerifyError(error)
        }
    }
}
