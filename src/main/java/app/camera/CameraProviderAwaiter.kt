package app.camera

import androidx.camera.core.ImageCapture
import androidx.camera.core.takePicture
import camerastandin.CameraStandIn
import scanmeal.ScanMealCameraEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Awaits one still capture on the given ImageCapture and reports the result to the screen's event
 * handler.
 */
class CameraProviderAwaiter(
    private val cameraProvider: ImageCapture,
    private val onCameraReady: (ScanMealCameraEvent) -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        // The capture callback runs on the current dispatcher's executor, or directly when there is none
        val provider = CameraStandIn.takePicture(cameraProvider)
        // Only reached after the capture suspends and resumes with a result; a failed capture
        // skips this event.
        onCameraReady.invoke(ScanMealCameraEvent.ImageCaptured(provider))
    }
}
