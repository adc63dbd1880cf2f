/*
 * Opens the change-plan-time bottom dialog for a plan id and action, then listens for the dialog's
 * fragment result so the plan can be refreshed.
 */
package app.fasting.changeplan

import androidx.fragment.app.setFragmentResultListener
import com.veltelio.uniwell.presentation.fasting.changePlan.fragment.EvmeViaFragment
import com.veltelio.uniwell.presentation.fasting.changePlanTime.model.EvmeViaTimeOpeningAction
import fasting.changeplan.ChangePlanEvent

internal class ObservePlanTimeCoroutine(
    private val fragment: EvmeViaFragment
) {

    suspend operator fun invoke(pair: Pair<String, EvmeViaTimeOpeningAction>) {
        val (id, action) = pair
        // The source is carried over from this fragment's own arguments rather than taken from the
        // pair.
        val source = fragment.args.source
        fragment.navigateTo(
            ActionEvmeViaToChangePlanTimeBottomDialog(
                planId = id,
                source = source,
                action = action
            ),
            null
        )
        // A later call with the same request key replaces this listener, so only the most recently
        // registered one receives the dialog's result.
        fragment.setFragmentResultListener(
            "EvmeViaTimeBottomDialogRequestKey",
        ) { _, bundle ->
            // As LearnSearchHandler kind 1 (left out with the search screens): only a reported
            // time update refreshes the plan.
            if (bundle.getBoolean("wasLanneMexTimeUpdatedSuccessKey", false)) {
                fragment.viewModel.onEvent(ChangePlanEvent.UpdatedFromChangeTimeDialog)
            }
        }
    }
}
