package onboarding.fakechat

import chatcontrol.ChatController
import kotlinx.coroutines.CoroutineScope

class ChatSlideFlagEffect(
    val isEnabled: Boolean,
    val controller: ChatController,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only deactivates the controller; a true flag leaves it as it was, and this never sets it
     * active.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isEnabled) {
            controller.setActive(false)
        }
    }
}
