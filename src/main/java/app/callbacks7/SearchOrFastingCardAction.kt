package app.callbacks7

import androidx.compose.runtime.MutableState
import app.database.SwitchFunction
import app.fasting.label.FastingWindowLabelState
import app.learn.LearnItem
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import fasting.plan.LanneMexState
import io.intercom.android.sdk.m5.conversation.ui.components.row.ClickableMessageRowKt
import io.intercom.android.sdk.models.Part
import androidx.compose.ui.platform.ClipboardManager

/**
 * Kind selects among search, chat, fasting label and plan switch; each requires its own receiver
 * and payload types.
 */
class SearchOrFastingCardAction(
    private val kind: Int,
    private val receiver: Any,
    private val payload: Any
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> (receiver as SearchController).notifyLearnCourseDeleteClicked(payload as LearnItem)
            1 -> ClickableMessageRowKt.b(receiver as ClipboardManager, payload as Part)
            // Only the window start is passed; the end-time label is handled in a separate action.
            2 -> (receiver as Function1<String, Unit>).invoke((payload as FastingWindowLabelState).payload.start)
            else -> (receiver as SwitchFunction).invoke((payload as MutableState<LanneMexState>).value)
        }
    }
}
