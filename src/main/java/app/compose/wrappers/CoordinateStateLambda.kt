/*
 * Serves as a one-argument callback whose branch is fixed by kind. Kind 0 casts its argument to
 * LayoutCoordinates, stores their size in sizeState and returns Unit. Any other kind passes
 * sizeState and a TextLayoutResult to FinStreamingRowKt.b and returns that result.
 */
package app.compose.wrappers

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.text.TextLayoutResult
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt

class CoordinateStateLambda(
    private val sizeState: MutableState<IntSize>,
    private val kind: Int,
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any =
        when (kind) {
            0 -> {
                val coordinates = arg as LayoutCoordinates
                sizeState.value = coordinates.size
                Unit
            }
            else -> FinStreamingRowKt.b(sizeState, arg as TextLayoutResult)
        }
}
