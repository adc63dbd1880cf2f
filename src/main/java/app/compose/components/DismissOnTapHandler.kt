/*
 * Pointer-input handler that runs detectTapGestures in its scope and calls onDismiss on every tap;
 * PopupSurfaceContent attaches it to the popup surface.
 */
package app.compose.components

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectTapGestures

class DismissOnTapHandler(private val onDismiss: Function0<Unit>) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { onDismiss() })
    }
}
