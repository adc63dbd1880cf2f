/*
 * Sends the feedback in a fixed order. It tracks the submitted event with the text, then suspends
 * until the sheet has hidden. It then passes the text, the user's email and one tag to the
 * injected callback, shows the completion dialog on the parent fragment manager, and finally
 * dismisses this dialog. An exception at any step skips every step after it.
 */
package app.dispatch

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.analytics.events2.RateUsFeedbackSubmittedEvent
import com.veltelio.uniwell.presentation.cylarex.fragment.CylaRexCompleteDialog

@OptIn(ExperimentalMaterial3Api::class)
suspend fun RateUsFeedbackDialog.sendFeedbackCoroutine(
    sheetState: SheetState,
    feedbackText: MutableState<String>,
) {
    val topic = requireArguments().getString("feature_analytics_name", "")
    analytics.track(
        RateUsFeedbackSubmittedEvent,
        mapOf("feature" to topic, "text" to feedbackText.value)
    )
    sheetState.hide()
    zendeskManager.onItemsSelected(
        comment = feedbackText.value,
        email = getUserProfile.execute().email,
        tags = listOf("in_app_ticket")
    )
    CylaRexCompleteDialog().show(
        parentFragmentManager, ""
    )
    dismiss()
}
