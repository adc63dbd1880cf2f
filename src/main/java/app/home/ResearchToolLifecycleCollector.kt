/*
 * Shows popups from the activity's user flow coordinator while the activity's lifecycle allows it.
 * start collects eventFlow in the given scope and turns Research events into a research dialog and
 * TermsUpdate events into a terms dialog. Each dialog is shown through the support fragment
 * manager under a fixed tag, and other events are ignored. The nested TermsAgreementAction runs
 * agreeWithTerms and logs any failure.
 */
package app.home

import androidx.lifecycle.flowWithLifecycle
import app.callbacks7.LessonLayoutOrMealsAction
import app.callbacks5.ActionRunner
import logging.ErrorLogger
import app.util.runCatchingCancellable
import com.veltelio.uniwell.presentation.home.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import popup.PopupEvent

class ResearchToolLifecycleCollector(
    private val activity: HomeActivity
) {
    fun start(scope: CoroutineScope) {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED by default, and
        // it stops collecting when the lifecycle drops below that state.
        activity.userFlowCoordinator.eventFlow
            .flowWithLifecycle(activity.lifecycle)
            .onEach { event ->
                when (event) {
                    is PopupEvent.Research -> {
                        activity.researchDialogFactory.create(event.data, ActionRunner(activity, 8)).show(activity.supportFragmentManager, "ResearchDialog")
                    }
                    is PopupEvent.TermsUpdate -> {
                        activity.termsDialogFactory.create(event.data, LessonLayoutOrMealsAction(3, scope, activity)).show(activity.supportFragmentManager, "TermsDialog")
                    }
                    else -> Unit
                }
            }.launchIn(scope)
    }

    class TermsAgreementAction(private val activity: HomeActivity) {

        suspend operator fun invoke() {
            runCatchingCancellable {
                // Any failure is logged instead of being thrown to the caller.
                activity.agreeWithTerms.execute()
            }.onFailure { ErrorLogger.log(it) }
        }
    }
}
