/*
 * A coroutine effect that clears focus, with force set to false, only when isEnabled is false.
 */
package onboarding.fakechat

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

class ChatSlideFlagEffect(
    val isEnabled: Boolean,
    val controller: FocusManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!isEnabled) {
            controller.clearFocus(false)
        }
    }
}
