/*
 * When AI scanning is available, signals the camera scan or sends a scan request. Otherwise it
 * sends false to aiScanFlagSender.
 */
package app.logmeal

import app.util.emitUnit

class OnScanMealAiCoroutine(
    private val viewModel: LogMealViewModel,
    private val useCamera: Boolean
) {
    suspend operator fun invoke() {
        if (viewModel.aiScanAvailability.isAvailable())
            if (useCamera) viewModel.scanCameraChannel.emitUnit()
            else viewModel.aiScanRequestSender.send(true)
        else viewModel.aiScanFlagSender.send(false)
    }
}
