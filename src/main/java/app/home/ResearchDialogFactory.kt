package app.home

import analytics.Analytics
import app.researchdialog.ResearchBottomSheet
import javax.inject.Inject
import popup.UserFlowCoordinator
import research.model.DialogData

/**
 * Builds the research bottom sheet for one research prompt; the analytics and the user flow
 * coordinator come from the graph, the prompt and the confirmation callback from the caller.
 */
class ResearchDialogFactory @Inject constructor(
    private val analytics: Analytics,
    private val userFlowCoordinator: UserFlowCoordinator,
) {
    fun create(data: DialogData, confirmationCallback: () -> Any?): ResearchBottomSheet =
        ResearchBottomSheet(analytics, userFlowCoordinator, data) { confirmationCallback() }
}
