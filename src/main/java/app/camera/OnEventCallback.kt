package app.camera

import kotlin.Unit
import lanvanor.LanvaNorCameraEvent

/**
 * Adapts onEvent into a no-argument back action that always sends the back event (StartTimer).
 */
internal class OnEventCallback(
  private val onEvent: (LanvaNorCameraEvent) -> Unit
) : () -> Unit {
  override fun invoke() {
    onEvent(LanvaNorCameraEvent.StartTimer)
  }
}
