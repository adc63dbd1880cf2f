package app.fasting.onboard

import androidx.lifecycle.viewModelScope
import app.fasting4.StepTag
import kotlinx.coroutines.launch

internal class OnBackPressedLambda(private val viewModel: FastingViewModel) :
    SuspendFunction0<Unit> {
    override suspend fun invoke() {
        val currentStep = viewModel.currentStep
        // While the current plan is in use on the primary step, back only clears that flag and
        // bumps the track counter, without changing step.
        if (currentStep == StepTag.PrimaryPlanStepTag && viewModel.useCurrentPlan) {
            viewModel.useCurrentPlan = false
            // Launched in viewModelScope so the counter update is not cancelled along with this
            // call.
            viewModel.viewModelScope.launch {
                IncrementTrackCounterUseCase(viewModel)()
            }
        } else {
            // Step that precedes the current one in the flow
            val previousStep =
                viewModel.plans.reversed().nextAfter(viewModel.currentStep) as? StepTag
            when {
                previousStep is StepTag.PrimaryPlanStepTag -> {
                    when {
                        viewModel.useCurrentPlan -> {
                            viewModel.loadInitialState()
                        }

                        else -> {
                            viewModel.updateStep(previousStep)
                        }
                    }
                }

                // No step precedes the current one, so back closes the dialog.
                previousStep == null -> {
                    viewModel.closeDialog()
                }

                else -> {
                    viewModel.updateStep(previousStep)
                }
            }
        }
    }
}
