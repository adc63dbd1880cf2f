package app.fasting.onboard

import app.fasting4.StepTag

/**
 * Back from the plan screen shown in place of the primary step: useCurrentPlan is already cleared,
 * so onStepSelected shows the primary plan picker again.
 */
internal class IncrementTrackCounterUseCase(private val viewModel: FastingOnboardViewModel) :
    suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.onStepSelected(StepTag.PrimaryPlanStep)
    }
}
