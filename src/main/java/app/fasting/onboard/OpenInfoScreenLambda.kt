package app.fasting.onboard

import app.util.emitUnit

internal class OpenInfoScreenLambda(private val viewModel: FastingViewModel) : SuspendFunction0<Unit> {
    override suspend fun invoke() {
        // Sends a Unit signal to whoever collects planSelectionChannel.
        emitUnit(viewModel.planSelectionChannel)
    }
}
