/*
 * Writes a measured size into sizeState, and kind selects which of two callback value shapes is
 * expected.
 */
package quiz.choice

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class SizeChangeCallback(
    val sizeState: MutableState<IntSize>,
    val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            // Kind 0 expects an IntSize. Any other kind expects LayoutCoordinates and stores their
            // size.
            0 -> sizeState.value = value as IntSize
            else -> sizeState.value = (value as LayoutCoordinates).size
        }
    }
}
