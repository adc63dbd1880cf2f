package slides

import app.compose.components.RiveState

// Shared gesture-end action over a RiveState; kind selects the body.
class RiveStateAction(
    val riveState: RiveState,
    val kind: Int,
) : () -> Unit {

    /**
     * Kind 2 resumes the animation once the drag over the slide ends.
     */
    override fun invoke() {
        when (kind) {
            2 -> riveState.isPlaying.value = true
            else -> error("RiveStateAction kind $kind: not in this program")
        }
    }
}
