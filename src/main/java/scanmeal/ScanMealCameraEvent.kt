package scanmeal

import androidx.camera.core.ImageProxy

/** What the meal-scan camera screen reports to its ViewModel. */
sealed interface ScanMealCameraEvent {
    /** Back from the camera: the screen closes (the view model's timer signal). */
    data object StartTimer : ScanMealCameraEvent

    data object ScreenShown : ScanMealCameraEvent

    /** The camera permission is missing: the screen asks for it while the processing flag holds. */
    data object StartProcessing : ScanMealCameraEvent

    /** The answer to the camera permission request. */
    data class PermissionResult(val granted: Boolean) : ScanMealCameraEvent

    /** A still picture from the camera, to crop and save. */
    data class ImageCaptured(val imageProxy: ImageProxy) : ScanMealCameraEvent
}
