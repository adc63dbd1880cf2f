package app.camera

import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState

/**
 * Applies the current value of [flashEnabled] as the flash mode of [camera].
 */
internal class FlashModeCoroutine(
  private val camera: ImageCapture,
  private val  flashEnabled: MutableState<Boolean>,
) {
  /**
   * Does not suspend; the suspend form only lets it be called from an effect.
   */
  suspend operator fun invoke() {
    val flashMode = if (flashEnabled.value) {
      ImageCapture.FLASH_MODE_ON
    } else {
      ImageCapture.FLASH_MODE_OFF
    }
    camera.flashMode = flashMode
  }
}
