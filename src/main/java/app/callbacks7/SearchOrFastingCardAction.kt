/*
 * Runs a Unit-returning action chosen by kind, with the receiver and payload cast for that kind.
 * The actions are: deleting a learn course from search, passing a fasting window's start to a
 * callback, and passing a MutableState's current value to a SwitchFunction.
 */
package app.callbacks7

import androidx.compose.runtime.MutableState
import app.database.SwitchFunction
import app.fasting.label.FastingWindowLabelState
import app.learn.LearnItem
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import fasting.plan.LanneMexState
import fasting.payload.FastingDateTimePayload

class SearchOrFastingCardAction(
    private val kind: Int,
    private val receiver: Any,
    private val payload: Any
) : () -> Unit {
    override fun invoke() {
        // Unlike the actions that return Any, this one is a statement, so results of the called
        // methods are dropped.
        when (kind) {
            0 -> (receiver as SearchController).notifyLearnCourseDeleteClicked(payload as LearnItem)
            // Intercom's own lambda (ClickableMessageRowKt.b (ClipboardManager, Part)), merged here by the optimizer; the served SDK keeps its copy.
            1 -> error("Intercom lambda: the served SDK keeps it (ClickableMessageRowKt.b, private)")
            // The start is read from the label state when invoked, not when the action is built.
            // The generic cast is erased, so a wrong function type only fails once the function
            // uses its argument.
            2 -> (receiver as Function1<FastingDateTimePayload, Unit>).invoke((payload as FastingWindowLabelState).payload.start)
            else -> (receiver as SwitchFunction).invoke((payload as MutableState<LanneMexState>).value)
        }
    }
}
