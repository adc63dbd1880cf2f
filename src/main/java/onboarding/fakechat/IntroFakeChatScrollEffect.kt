package onboarding.fakechat

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.ScrollState

// Scrolls to the end of the chat when enabled.
class IntroFakeChatScrollEffect(
    val label: Boolean,
    val scrollState: ScrollState,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Jumps to the current maximum offset; when label is false the scroll position stays where it
     * is.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (label) {
            scrollState.scrollTo(scrollState.maxValue)
        }
    }
}
