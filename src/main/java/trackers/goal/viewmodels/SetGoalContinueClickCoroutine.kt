/*
 * Checks the weight typed on the set-goal screen against a range bounded by the user's current
 * weight. A valid weight is converted back to the stored unit and saved with the chosen goal. A
 * missing or out-of-range weight goes to the view model's weight-error path, and nothing is saved.
 */
package trackers.goal.viewmodels

import app.injection.presenter.UpdateUserGoalUseCase
import app.model5.Amount
import app.units2.UnitSystem
import app.util.emitUnit
import com.veltelio.uniwell.domain.models.goal.GoalType
import java.util.concurrent.CancellationException

internal class SetGoalContinueClickCoroutine(private val viewModel: SetGoalViewModel) {
    suspend operator fun invoke() {
        val userProfile = viewModel.getProfileUseCase.execute()
        // Profile weight is stored in grams or ounces
        val userWeight: Float = userProfile.weight.value / when (userProfile.weight.unitSystem ?: userProfile.unitSystem) {
            UnitSystem.Metric -> 1000f
            UnitSystem.Imperial -> 16f
        }
        val minMax = when (viewModel.unitSystemManager.unitSystem) {
            UnitSystem.Metric -> when (viewModel.goal) {
                GoalType.Gain -> userWeight to 200f
                else -> 35f to userWeight
            }
            UnitSystem.Imperial -> when (viewModel.goal) {
                GoalType.Gain -> userWeight to 440f
                else -> 75f to userWeight
            }
        }
        val weight = viewModel.weightStateFlow.value
        // Both ends are exclusive: for Gain at 80 kg, the input must lie strictly between 80 and
        // 200, so 80 or 200 is rejected.
        if (weight == null || weight <= minMax.first || weight >= minMax.second) {
            viewModel.handleErrorWeight()
            return
        }

        // Metric input becomes grams. Imperial pounds become ounces, then unitConverter maps them
        // from Imperial to Metric.
        val goalWeight = when (userProfile.unitSystem) {
            UnitSystem.Metric -> weight * 1000f
            UnitSystem.Imperial -> {
                viewModel.unitConverter.calculate(weight * 16f, Amount.AmountUnit.Weight, UnitSystem.Imperial, UnitSystem.Metric)
            }
        }

        runCatching {
            viewModel.updateUserGoalUseCase.invoke(
                UpdateUserGoalUseCase.Params(
                    viewModel.goal,
                    goalWeight,
                ),
            )
        }.onFailure {
            if (it is CancellationException) throw it
        }.onSuccess {
            viewModel.noInternetChannel.emitUnit()
        }.onFailure {
            viewModel.showErrorSnackbar()
        }
    }
}
