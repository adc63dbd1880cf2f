/*
 * Inverts the boolean state on each invocation, so true becomes false.
 */
package app.camera

import androidx.compose.runtime.MutableState

class ToggleStateAction(
    private val flashState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        flashState.value = !flashState.value
    }
}
