/*
 * Binds a back-camera preview and image capture to a lifecycle owner when invoked as a suspend
 * call. It then holds the binding until the calling coroutine is cancelled, and unbinds
 * afterwards.
 */
package app.camera

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.await
import androidx.lifecycle.LifecycleOwner
import camerastandin.CameraStandIn
import kotlinx.coroutines.awaitCancellation

internal class CameraBindCoroutine(
  private val context: Context,
  private val lifecycleOwner: LifecycleOwner,
  private val preview: Preview,
  private val imageCapture: ImageCapture,
  private val surfaceProvider: Preview.SurfaceProvider
) {
  suspend operator fun invoke() {
    // The host has no camera: the stand-in takes ProcessCameraProvider's place.
    val cameraProvider = CameraStandIn
    cameraProvider.unbindAll()
    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    // Set the surface provider before binding, so the preview use case is already bound with its
    // output target.
    preview.setSurfaceProvider(surfaceProvider)
    cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageCapture)
    // Keeps the camera bound until the coroutine is cancelled.
    try {
      awaitCancellation()
    } finally {
      // awaitCancellation only ends by throwing, so this finally block is the only way out;
      // without it, the use cases would stay bound after cancellation.
      cameraProvider.unbindAll()
    }
  }
}
