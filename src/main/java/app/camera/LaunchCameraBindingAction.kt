/*
 * Each invocation launches a new coroutine in the given scope that takes one picture from the
 * ImageCapture and passes the result to the callback as an ImageCaptured event.
 */
package app.camera

import androidx.camera.core.ImageCapture
import scanmeal.ScanMealCameraEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchCameraBindingAction(
    private val scope: CoroutineScope,
    private val cameraProvider: ImageCapture,
    private val onCameraReady: (ScanMealCameraEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            CameraProviderAwaiter(cameraProvider, onCameraReady).run(this)
        }
    }
}
