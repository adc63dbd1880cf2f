/*
 * Routes a single argument by kind against textSizeState. The size branch writes the layout's
 * pixel size into Compose state, so readers of that state recompose when the size changes. It
 * returns Unit to satisfy the Any result type.
 */
package app.compose.wrappers

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import io.intercom.android.sdk.m5.home.ui.components.WrapReportingTextKt

/**
 * Kind 0 records the measured layout size; other kinds go to WrapReportingTextKt.a with a ContentDrawScope.
 */
class TextSizeLambda(
    private val textSizeState: MutableState<IntSize>,
    private val kind: Int,
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any =
        when (kind) {
            0 -> {
                val coordinates = arg as LayoutCoordinates
                textSizeState.value = coordinates.size
                Unit
            }
            else -> WrapReportingTextKt.a(textSizeState, arg as ContentDrawScope)
        }
}
