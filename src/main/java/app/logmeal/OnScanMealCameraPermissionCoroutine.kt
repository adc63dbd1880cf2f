/*
 * Acts on the camera permission answer: granted emits on scanCameraChannel, refused sends true to
 * aiScanFlagSender.
 */
package app.logmeal

import app.util.emitUnit

class OnScanMealCameraPermissionCoroutine(
    private val viewModel: LogMealViewModel,
    private val granted: Boolean
) {
    suspend operator fun invoke() {
        if (granted) viewModel.scanCameraChannel.emitUnit()
        else viewModel.aiScanFlagSender.send(true)
    }
}
