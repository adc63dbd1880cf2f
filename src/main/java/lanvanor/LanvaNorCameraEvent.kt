package lanvanor

import androidx.camera.core.ImageProxy

/** What the meal-scan camera screen reports to its ViewModel. */
sealed interface LanvaNorCameraEvent {
    /** Starts the hint timer again. */
    data object StartTimer : LanvaNorCameraEvent

    data object ScreenShown : LanvaNorCameraEvent

    /** The shutter was pressed; the picture is being taken. */
    data object StartProcessing : LanvaNorCameraEvent

    /** The answer to the camera permission request. */
    data class PermissionResult(val granted: Boolean) : LanvaNorCameraEvent

    /** A still picture from the camera, to crop and save. */
    data class ImageCaptured(val imageProxy: ImageProxy) : LanvaNorCameraEvent
}
