/*
 * Runs when a drag stops and finds the tick nearest the raw offset, converting its fraction back
 * to pixels. If the thumb already sits there, completion is reported at once. Otherwise the thumb
 * is animated there inside the draggable state's drag, and completion is reported afterwards. With
 * no fraction returned, the current offset is the target.
 */
package slider

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import androidx.compose.ui.util.lerp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// lambda
internal class SnapToTickHandler(
    private val rawOffset: MutableState<Float>,
    private val tickFractions: List<Float>,
    private val minPx: Ref.FloatRef,
    private val maxPx: Ref.FloatRef,
    private val scope: CoroutineScope,
    private val draggableState: DraggableState,
    private val onValueChangeFinished: (() -> Unit)?
) : (Float) -> Unit {
    // Snaps the thumb to the nearest tick when a drag ends.
    override fun invoke(newValue: Float) {
        val tick =
            calculateFractionToSnap(
                rawOffset.value,
                tickFractions,
                minPx.element,
                maxPx.element
            )?.let {
                // Converts the fraction to pixels, e.g. 0.25 between 0 and 200 gives 50.
                lerp(
                    minPx.element,
                    maxPx.element,
                    it
                )
            } ?: rawOffset.value
        // The check uses exact float equality, so any nonzero distance from the tick starts an
        // animation.
        if (rawOffset.value == tick) {
            // already at the right tick
            if (!draggableState.isDragging.value)
                // and dragging has ended so we can report the finished value change
                onValueChangeFinished?.invoke()
        } else {
            // Captured before launching so the animation starts from the offset at drag end.
            val previous = rawOffset.value
            scope.launch {
                val targetValue = tick
                draggableState.drag(
                    MutatePriority.Default,
                    AnimateToTargetSuspend( previous, targetValue, newValue )
                )
                // Runs only after drag returns, once the animation has finished.
                onValueChangeFinished?.invoke()
            }
        }
    }
}
