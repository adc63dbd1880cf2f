/*
 * Maps each integer tick to a cooldown PIN state holding that value.
 */
package app.login4

import app.onboarding.PinState

public class TimerTickHandler(
    viewModel: PinVerificationViewModel,
) : suspend (Int) -> Unit {
    private val viewModel: PinVerificationViewModel = viewModel

    override suspend fun invoke(p1: Int) {
        val remainingSeconds = p1

        // A tick of 30 becomes ResendCooldown(30.0f).
        this.viewModel.pinState.value = PinState.ResendCooldown(remainingSeconds.toFloat())
    }
}
