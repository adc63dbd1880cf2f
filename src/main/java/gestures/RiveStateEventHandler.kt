package gestures

import androidx.compose.ui.geometry.Offset
import app.compose.components.RiveState

// Shared gesture-start handler over a RiveState; kind selects the body.
class RiveStateEventHandler(
    val riveState: RiveState,
    val kind: Int,
) : (Offset) -> Unit {

    /**
     * Kind 3 pauses the animation while the slide is being dragged.
     */
    override fun invoke(offset: Offset) {
        when (kind) {
            3 -> riveState.isPlaying.value = false
            else -> error("RiveStateEventHandler kind $kind: not in this program")
        }
    }
}
