/*
 * Backs the meal-scan camera screen. Each screen event is handled in its own coroutine. Analytics
 * events are logged, the processing flag is switched, and a refused permission sends the close
 * signal. A captured frame is turned upright, cropped to a centred square, saved as a JPEG in the
 * app's data directory, and its path is sent to the screen. The processing flag goes true on
 * StartProcessing and returns to false only when the permission is granted.
 */
package app.scanmeal.camera

import analytics.Analytics
import analytics.events.CameraRequest
import analytics.events.CameraRequestAction
import analytics.events.CameraScreenShown
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.createEventFlow
import app.util.emitUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import scanmeal.ScanMealCameraEvent
import java.io.File

class ScanMealCameraViewModel(
	private val analytics: Analytics,
	private val context: Context,
) : ViewModel() {
	/**
	 * This one channel carries both StartTimer and a refused permission, so the screen gets the
	 * same signal for either.
	 */
	val timerSignal = createEventFlow<Unit>()
	val timerSignalFlow = timerSignal.receiveAsFlow()

	val retrySignal = createEventFlow<String>()
	val retrySignalFlow = retrySignal.receiveAsFlow()
	// The saved capture's path, which the screen opens the next scan step with.
	val imageCapturedEvent get() = retrySignalFlow
	// Back, or a refused camera permission: the screen closes.
	val closeEvent get() = timerSignalFlow

	val processingState = MutableStateFlow(false)
	val processingStateFlow = processingState.asStateFlow()

	fun onEvent(event: ScanMealCameraEvent) {
		viewModelScope.launch {
			// Cancellation is rethrown so the scope can stop. Any other exception is swallowed, so
			// a capture that fails while being decoded, cropped or saved sends no path.
			try {
				when (event) {
					is ScanMealCameraEvent.StartTimer -> timerSignal.emitUnit()
					is ScanMealCameraEvent.ScreenShown -> analytics.log(CameraScreenShown)
					is ScanMealCameraEvent.StartProcessing -> {
						processingState.value = true
					}
					is ScanMealCameraEvent.PermissionResult -> {
						val isAllowed = (event.granted)
						analytics.track(CameraRequestAction, mapOf("action" to if (isAllowed) "allowed" else "denied"))
						analytics.setUserProperty(CameraRequest, if (isAllowed) "allowed" else "denied")
						if (isAllowed) {
							processingState.value = false
						} else {
							timerSignal.emitUnit()
						}
					}
					is ScanMealCameraEvent.ImageCaptured -> processCapturedImage(event)
				}
			} catch (error: CancellationException) {
				throw error
			} catch (error: Throwable) {
				// any other failure is ignored
			}
		}
	}

	private fun processCapturedImage(event: ScanMealCameraEvent.ImageCaptured) {
		val imageProxy = event.imageProxy
		var bitmap = imageProxy.toBitmap()

		val rotationDegrees = imageProxy.imageInfo.rotationDegrees
		// The frame is rotated first, so the crop below uses the width and height of the upright
		// image.
		if (rotationDegrees != 0) {
			val matrix = Matrix()
			matrix.postRotate(rotationDegrees.toFloat())
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
		}

		val width = bitmap.width
		val height = bitmap.height

		// The crop is a centred square 90% of the width. For a 1080×1920 bitmap the size is 972,
		// left is 54 and top is 474.
		val size = (width * 0.9f).toInt()
		val left = (width - size) / 2
		val top = (height - size) / 2

		val croppedBitmap = Bitmap.createBitmap(bitmap, left, top, size, size)

		// Every capture writes the same file name, so each save replaces the last image.
		val file = File(context.dataDir, "scan_meal_image_name.jpeg")

		val saveFile = file.runCatching {
			outputStream().use { out ->
				croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
			}
		}.getOrNull()
		// compress returns true on success. A false return, or an exception turned into null by
		// getOrNull, sends no path, and the screen stays where it is.
		if (saveFile == true) {
			file.absolutePath?.let {
				viewModelScope.launch {
					// send suspends, so it runs in a new coroutine from this non-suspending
					// function.
					retrySignal.send(it)
				}
			}
		}
	}
}
