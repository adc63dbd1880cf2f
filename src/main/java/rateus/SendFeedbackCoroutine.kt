package rateus

import app.analytics.events2.ReportSend
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource
import states.RateUsState

class SendFeedbackCoroutine(private val viewModel: RateUsViewModel, private val source: RateUsSource) {
    suspend operator fun invoke() {
        // One profile lookup feeds both the analytics event and the ticket.
        val profile = viewModel.profileUseCase()
        viewModel.analytics.logEvent(
            event = ReportSend,
            params = mapOf(
                "userId" to profile.id,
                "source" to source.analyticValue,
                "reportText" to viewModel.getReportText()
            )
        )

        // The ticket tag depends on whether the user has an e-mail
        val email = profile.email
        // An empty e-mail string is still passed on to the ticket with the plain tag.
        val tag = if (email.isNotEmpty()) "in_app_ticket_email" else "in_app_ticket"
        viewModel.zendeskManager.onItemsSelected(
            viewModel.getReportText(),
            email,
            listOf(tag)
        )
        // Set only after the ticket call returns; if it throws, the state stays unchanged.
        viewModel._state.value = RateUsState.Rating(
            false
        )
    }
}
