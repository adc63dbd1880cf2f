/*
 * An empty pointer input handler: the block ends immediately, so it handles no pointer events.
 */
package onboarding.fakechat

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object NoOpPointerInputHandler : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() = Unit
}
