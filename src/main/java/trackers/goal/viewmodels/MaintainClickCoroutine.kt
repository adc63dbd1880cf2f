/*
 * Saves the Maintain goal with the profile's current weight as its target, then sends the close
 * event. Any failure other than cancellation sends a no-internet error and reports it.
 */
package trackers.goal.viewmodels

import reporting.ErrorReporter
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.error.ErrorMessage
import app.injection.presenter.UpdateUserGoalUseCase
import app.ui2.LoadResult
import app.util.emitUnit
import com.veltelio.uniwell.domain.models.goal.GoalType
import java.util.concurrent.CancellationException

internal class MaintainClickCoroutine(private val viewModel: ChooseGoalViewModel) {
    suspend operator fun invoke() {
        val userWeight = viewModel.getProfileUseCase.execute().weight.value
        runCatching {
            viewModel.updateUserGoalUseCase(UpdateUserGoalUseCase.Params(GoalType.Maintain, userWeight))
        }.onFailure {
            // This is rethrown first, so a cancelled scope stops here and never reaches the error
            // branch below.
            if (it is CancellationException) throw it
        }.onSuccess {
            viewModel.closeSignal.emitUnit()
        }.onFailure {
            viewModel.errorSignal.send(ErrorMessage(LoadResult.NoInternet))
            ErrorReporter.report(ErrorType.NoInternet, Screen.ChooseGoal, viewModel.analytics)
        }
    }
}
