package app.compose.components

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import androidx.compose.foundation.gestures.detectTapGestures
import ingredients.views.ActionClickHandler

/**
 * Pointer handler that calls onDismiss on a tap inside the popup surface.
 */
class DismissOnTapHandler(private val onDismiss: Function0<Unit>) :
    PointerInputEventHandler {
    override fun invoke(
        scope: PointerInputScope,
        continuation: Continuation<in Unit>,
    ): Any? {
        val value = detectTapGestures(scope, null, null, ActionClickHandler(onDismiss, 4), continuation, 7)
        // Hands back the suspension marker so the coroutine resumes later instead of ending.
        if (value === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
            return value
        }
        return Unit
    }
}
