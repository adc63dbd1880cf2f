/*
 * Shows a Canvas 4 high. Its draw lambda, a ShadowCanvasDraw built from the arguments, is kept in
 * a composer slot and rebuilt only when an argument is flagged. changed and i3 hold one 3-bit slot
 * per argument: arrowWidth under mask 14, modifier 112, arrowSize 896, edgeMargin 7168 and offsetX
 * 57344. A ShadowCanvasUpdate holding the arguments is stored at the end.
 */
package app.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import C0.d5_2
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.foundation.Canvas

fun ShadowCanvas(
    modifier: Modifier,
    arrowSize: Long,
    arrowWidth: Float,
    edgeMargin: Long,
    offsetX: Int,
    changed: Int,
    composer: Composer,
    defaults: Int,
) {
    var currentOffsetX = offsetX
    val i = composer.h(391287103)
    var i3: Int
    // An empty slot gets its higher value (4, 32, 256, 2048, 16384) when the matching call returns
    // true, and its lower value (2, 16, 128, 1024, 8192) otherwise.
    if ((changed and 14) == 0) {
        i3 = (if (i.b(arrowWidth)) 4 else 2) or changed
    } else {
        i3 = changed
    }
    if ((changed and 112) == 0) {
        i3 = i3 or (if (i.M(modifier)) 32 else 16)
    }
    if ((changed and 896) == 0) {
        i3 = i3 or (if (i.e(arrowSize)) 256 else 128)
    }
    if ((changed and 7168) == 0) {
        i3 = i3 or (if (i.e(edgeMargin)) 2048 else 1024)
    }
    if ((changed and 57344) == 0) {
        i3 = i3 or (if ((defaults and 16) == 0 && i.d(currentOffsetX)) 16384 else 8192)
    }
    // With every argument at its lower value, the masked sum is 2 + 16 + 128 + 1024 + 8192 = 9362.
    // If arrowWidth is 4 instead, the sum is 9360 and the else branch runs.
    if ((i3 and 46811) == 9362 && i.i()) {
        i.G()
    } else {
        i.u0()
        if ((changed and 1) != 0 && !i.d0()) {
            i.G()
            // The 16 flag of defaults marks offsetX as defaulted, so its slot is cleared. On the
            // other branch, offsetX is also replaced by d5_2.b.
            if ((defaults and 16) != 0) {
                i3 = i3 and 57344.inv()
            }
        } else if ((defaults and 16) != 0) {
            currentOffsetX = d5_2.b
            i3 = i3 and 57344.inv()
        }
        i.X()

        val composed = height(modifier, 4f)

        i.N(-1846782751)
        val offsetChanged =
            (((i3 and 57344) xor 24576) > 16384 && i.d(currentOffsetX)) || (i3 and 24576) == 16384
        val edgeMarginChanged =
            (((i3 and 7168) xor 3072) > 2048 && i.e(edgeMargin)) || (i3 and 3072) == 2048
        val arrowSizeChanged =
            (((i3 and 896) xor 384) > 256 && i.e(arrowSize)) || (i3 and 384) == 256
        val arrowWidthChanged = (i3 and 14) == 4
        val invalid = offsetChanged or edgeMarginChanged or arrowSizeChanged or arrowWidthChanged
        var local = i.y()
        // Composer.Empty means the slot has never been filled, so the first composition always
        // builds the draw lambda.
        if (invalid || local === Composer.Empty) {
            val draw = ShadowCanvasDraw(arrowWidth, currentOffsetX, edgeMargin, arrowSize)
            i.q(draw)
            local = draw
        }
        @Suppress("UNCHECKED_CAST")
        val function1 = local as Function1<DrawScope, Unit>
        i.W(false)
        Canvas(composed, function1, i, 0)
    }
    i.Y()?.d = ShadowCanvasUpdate(
        arrowWidth,
        currentOffsetX,
        changed,
        defaults,
        arrowSize,
        edgeMargin,
        modifier,
    )
}
