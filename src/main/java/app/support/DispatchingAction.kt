/*
 * Packs one of three no-argument calls into a single function object. kind chooses the call, and
 * first and second are cast to the types that call needs, so values of other types fail with
 * ClassCastException.
 */
package app.support

import androidx.compose.runtime.MutableState
import android.content.Context
import com.veltelio.uniwell.presentation.lanvaNorAi.analyzing.fragment.EventFunctionReference
import io.intercom.android.sdk.blocks.ConversationRatingCard
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt
import scanmeal.ScanMealAiAnalyzingState.Content.BottomBarState.LayoutType

// Shared no-argument callback; kind selects which captured call runs.
class DispatchingAction(
    val kind: Int,
    val first: Any,
    val second: Any
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Sends the event of the layout's button to the event reference.
        0 -> {
            (first as EventFunctionReference).invoke(
                (second as LayoutType).button.event
            )
            // Branch 0 returns Unit explicitly; the other branches return whatever their call
            // returns.
            Unit
        }

        1 -> {
            val context = second as Context
            ConversationRatingCard.a(first as ConversationRatingCard, context)
        }

        else -> {
            // Any kind other than 0 or 1 ends up here.
            ConversationKebabKt.e(first as MutableState, second as Function1<*, *>)
        }
    }
}
