/*
 * Holds the arguments of a cameraPreview call and replays that call whenever it is invoked with a
 * Composer.
 */
package app.camera

import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope

class CameraBindingLambda(
    val scope: CoroutineScope,
    val cameraPreviewUseCase: Preview,
    val imageCapture: ImageCapture,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; the stored changed mask, with its lowest bit set, is
        // passed through updateChangedFlags instead.
        cameraPreview(
            scope = scope,
            cameraPreviewUseCase = cameraPreviewUseCase,
            imageCapture = imageCapture,
            composer = composer,
            updateChangedFlags = updateChangedFlags(changed or 1)
        )
    }

}
