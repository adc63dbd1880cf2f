package app.monetization

import android.content.Context
import app.model.Screen
import com.veltelio.uniwell.presentation.monetization.MonetizationFragment
import io.intercom.android.nexus.NexusClient
import io.intercom.android.sdk.m5.conversation.data.ConversationRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Shared callback; [kind] selects which captured action runs.
 */
internal class ScreenActionCallback(
    private val target: Any,
    private val context: Any,
    private val screenData: Any,
    private val kind: Int
) : () -> Any {
    /**
     * Any kind other than 0 goes to the repository call, so every captured value must have that
     * branch's type.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            (target as MonetizationFragment).openScreen(context as Context, true, screenData as Screen)
            Unit
        }
        else -> ConversationRepository.a(target as NexusClient, context as ConversationRepository, screenData as CoroutineScope)
    }
}
