package app.camera

import kotlin.Unit

/**
 * Adapts onEvent into a no-argument back action that always sends LanvaNorAiEvent.Back.
 */
internal class OnEventCallback(
  private val onEvent: (LanvaNorAiEvent) -> Unit
) : () -> Unit {
  override fun invoke() {
    onEvent(LanvaNorAiEvent.Back)
  }
}
