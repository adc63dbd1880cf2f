package app.fasting.onboard

import app.util.emitUnit

internal class OpenInfoScreenLambda(private val viewModel: FastingOnboardViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        // Sends a Unit signal to whoever collects selectPlanEvents.
        viewModel.selectPlanChanel.emitUnit()
    }
}
