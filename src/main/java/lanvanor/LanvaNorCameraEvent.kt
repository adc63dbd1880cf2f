package lanvanor

import androidx.camera.core.ImageProxy

/** What the meal-scan camera screen reports to its ViewModel. */
sealed interface LanvaNorCameraEvent {
    /** Back from the camera: the screen closes (the view model's timer signal). */
    data object StartTimer : LanvaNorCameraEvent

    data object ScreenShown : LanvaNorCameraEvent

    /** The camera permission is missing: the screen asks for it while the processing flag holds. */
    data object StartProcessing : LanvaNorCameraEvent

    /** The answer to the camera permission request. */
    data class PermissionResult(val granted: Boolean) : LanvaNorCameraEvent

    /** A still picture from the camera, to crop and save. */
    data class ImageCaptured(val imageProxy: ImageProxy) : LanvaNorCameraEvent
}
