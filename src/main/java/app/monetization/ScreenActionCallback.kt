package app.monetization

import android.content.Context
import app.model.Screen
import com.veltelio.uniwell.presentation.monetization.MonetizationFragment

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
            MonetizationFragment.navigateNext(target as MonetizationFragment, context as Context, true, screenData as Screen)
            Unit
        }
        // Intercom's own lambda (ConversationRepository.a), merged here by the optimizer; the served SDK keeps its copy.
        else -> error("Intercom lambda: the served SDK keeps it (ConversationRepository.a)")
    }
}
