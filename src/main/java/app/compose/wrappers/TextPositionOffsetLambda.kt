/*
 * Turns textPositionState into a callback. Kind 0 ignores its argument and returns the stored
 * Offset truncated to an IntOffset, so (5.9, 2.1) becomes (5, 2). Other kinds pass the state and a
 * Boolean argument to ListAttributeCollectorKt.g.
 */
package app.compose.wrappers

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import io.intercom.android.sdk.views.compose.ListAttributeCollectorKt

class TextPositionOffsetLambda(
    private val textPositionState: MutableState<Offset>,
    private val kind: Int,
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any =
        when (kind) {
            0 -> {
                IntOffset(textPositionState.value.x.toInt(), textPositionState.value.y.toInt())
            }
            else -> ListAttributeCollectorKt.g(textPositionState, arg as Boolean)
        }
}
