/*
 * A pointer input handler whose body returns at once, so it handles no events.
 */
package onboarding.fakechat

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object NoOpPointerDragHandler : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() = Unit
}
