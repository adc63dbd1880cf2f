/*
 * Builds the slider's tap modifier. When enabled is false, the incoming modifier is returned as
 * is. Otherwise a SuspendPointerInputElement running SliderTapHandler is appended through m. The
 * coroutine scope handed to the handler is created once and then reused from the composer cache.
 */
package slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.runtime.createCompositionCoroutineScope

class SliderTapComposed(
    val enabled: Boolean,
    val draggableState: SliderDraggableState,
    val interactionSource: MutableInteractionSource,
    val thumbWidth: Float,
    val interactive: Boolean,
    val progressState: MutableState<Float>,
    val dragOffsetState: MutableState<*>,
    val gestureEndState: MutableState<*>,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        var result = modifier
        composer.N(294882220)
        if (enabled) {
            var cachedScope = composer.y()
            if (cachedScope == Composer.Empty) {
                // The scope is created only on invocations where enabled is true.
                cachedScope = createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer)
                composer.q(cachedScope)
            }
            val scope = cachedScope as kotlinx.coroutines.CoroutineScope
            // The four values in the array serve as the element's keys; the handler receives
            // interactive as its enabled flag, progressState as positionState and dragOffsetState
            // as offsetState.
            result =
                modifier.m(
                    SuspendPointerInputElement(
                        null, null, arrayOf<Any?>(draggableState, interactionSource, thumbWidth, interactive),
                        SliderTapHandler(
                            interactive, thumbWidth, progressState, dragOffsetState, scope, draggableState,
                            gestureEndState
                        ), 3
                    ),
                )
        }
        composer.H()
        return result
    }
}
