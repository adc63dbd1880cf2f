package app.compose.components

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import l1.B_2
import kotlin.coroutines.Continuation
import g0.u0_2
import ingredients.views.ActionClickHandler

/**
 * Pointer handler that calls onDismiss on a tap inside the popup surface.
 */
class DismissOnTapHandler(private val onDismiss: Function0<Unit>) :
    PointerInputEventHandler {
    override fun invoke(
        scope: B_2,
        continuation: Continuation<in Unit>,
    ): Any? {
        val value = u0_2.d(scope, null, null, ActionClickHandler(onDismiss, 4), continuation, 7)
        // Hands back the suspension marker so the coroutine resumes later instead of ending.
        if (value === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
            return value
        }
        return Unit
    }
}
