package app.compose.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.material3.Surface
import androidx.compose.runtime.internal.rememberComposableLambda

/**
 * Draws the popup body with its arrow, reading the arrow position from shared state updated by the
 * position provider.
 */
class PopupSurfaceContent(
    private val modifier: Modifier,
    private val arrowWidth: Float,
    private val onDismiss: Function0<Unit>,
    private val backgroundColor: Long,
    private val arrowState: MutableFloatState,
    private val arrowOffset: Float,
    private val cornerRadius: Float,
    private val elevation: Float,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) != 2 || !composer.i()) {
            val density = composer.t(LocalDensity) as Density
            // Read at composition, so a new arrow position from placement causes recomposition.
            val arrowCenterX = arrowState.c()
            val arrowHeight = density.G0(arrowOffset)
            val curveOffset = density.G0(ArrowCurveOffset)
            // The constructor's named slots are filled from differently named fields; this order
            // decides which size goes where.
            val bubbleShape = ArrowBubbleOutline(
                arrowCenterX = arrowCenterX,
                arrowHeight = arrowHeight,
                arrowWidth = cornerRadius,
                cornerRadius = elevation,
                arrowCornerRadius = curveOffset,
            )
            val popupModifier = widthIn(modifier, 0f, arrowWidth, 1)
            composer.N(-279243739)
            val onDismiss = this.onDismiss
            // The tap handler is remembered and rebuilt only when onDismiss changes, so the
            // pointer input is not restarted each time.
            val dismissChanged = composer.M(onDismiss)
            var handler = composer.y()
            if (dismissChanged || handler === Composer.Empty) {
                handler = DismissOnTapHandler(onDismiss)
                composer.q(handler)
            }
            val dismissOnTapHandler = handler as PointerInputEventHandler
            composer.H()
            // The key is Unit, so the pointer input block stays the same while the handler is
            // kept.
            val modifier = pointerInput(popupModifier, Unit, dismissOnTapHandler)
            Surface(
                modifier,
                bubbleShape,
                backgroundColor,
                0L,
                0.0f,
                0.0f,
                null,
                rememberComposableLambda(618988290, composer, PopupContentSlot()),
                composer,
                12582912,
                120,
            )
        } else {
            composer.G()
        }
    }
}
