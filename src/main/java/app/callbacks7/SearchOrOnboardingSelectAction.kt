/*
 * Runs one of three no-argument actions by kind. Kind 0 deletes a found course from search. Kind 1
 * passes the current text of a MutableState to an eating-group selection handler. Any other kind
 * passes a fasting window's end to a callback; SearchOrFastingCardAction passes the start instead.
 */
package app.callbacks7

import androidx.compose.runtime.MutableState
import app.fasting.label.FastingWindowLabelState
import app.search.SearchItem
import fasting.payload.FastingDateTimePayload
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import com.veltelio.uniwell.presentation.onboarding.fragments.OnEatingGroupSelected

class SearchOrOnboardingSelectAction(
    private val kind: Int,
    private val receiver: Any,
    private val payload: Any
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> (receiver as SearchController).notifyFoundCourseDeleteClicked(payload as SearchItem)
            // The state value is read at invoke time, so the handler gets the text current at the
            // tap.
            1 -> (receiver as OnEatingGroupSelected).invoke((payload as MutableState<String>).value)
            else -> (receiver as (FastingDateTimePayload) -> Unit).invoke((payload as FastingWindowLabelState).payload.end)
        }
    }
}
