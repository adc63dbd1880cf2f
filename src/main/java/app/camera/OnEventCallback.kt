package app.camera

import kotlin.Unit
import scanmeal.ScanMealCameraEvent

/**
 * Adapts onEvent into a no-argument back action that always sends the back event (StartTimer).
 */
internal class OnEventCallback(
  private val onEvent: (ScanMealCameraEvent) -> Unit
) : () -> Unit {
  override fun invoke() {
    onEvent(ScanMealCameraEvent.StartTimer)
  }
}
