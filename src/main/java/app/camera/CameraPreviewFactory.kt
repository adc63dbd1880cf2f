/*
 * Builds the preview view and starts binding the preview and capture use cases in the given
 * coroutine scope, passing them the view's surface provider.
 */
package app.camera

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CameraPreviewFactory(
    val context: Context,
    val scope: CoroutineScope,
    val lifecycleOwner: LifecycleOwner,
    val cameraPreviewUseCase: Preview,
    val imageCapture: ImageCapture
) : Function1<Context, PreviewView> {
    override fun invoke(it: Context): PreviewView {
        // The view is built from the stored context; the context passed as the argument is not
        // used.
        val previewView = PreviewView(context)
        // Read here on the calling thread so that the launched coroutine binds to this view's
        // surface.
        val surfaceProvider = previewView.surfaceProvider

        // FIT_CENTER keeps the whole camera frame visible, leaving empty bands when the aspect
        // ratios differ.
        previewView.scaleType = PreviewView.ScaleType.FIT_CENTER

        // launch does not wait, so the view is returned before the binding work in the coroutine
        // has run.
        scope.launch {
            CameraBindCoroutine(
                context = context,
                lifecycleOwner = lifecycleOwner,
                preview = cameraPreviewUseCase,
                imageCapture = imageCapture,
                surfaceProvider = surfaceProvider,
            )()
        }

        return previewView
    }

}
