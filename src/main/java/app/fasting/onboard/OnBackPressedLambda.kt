/*
 * Handles a back press inside the fasting onboarding flow. The CoroutineScope argument and the
 * completion are not used. On the primary plan step with useCurrentPlan set, it clears that flag
 * and launches a track-counter update instead of navigating. Otherwise it searches the reversed
 * plan list for the neighbour of the current step, then shows that step or closes the dialog when
 * there is none.
 */
package app.fasting.onboard

import androidx.lifecycle.viewModelScope
import app.fasting4.StepTag
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OnBackPressedLambda(
    private val viewModel: FastingOnboardViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentStep = viewModel.currentStep
        if (currentStep == StepTag.PrimaryPlanStep && viewModel.useCurrentPlan) {
            viewModel.useCurrentPlan = false
            // This runs in viewModelScope, so invoke returns without waiting for the counter
            // update.
            viewModel.viewModelScope.launch {
                IncrementTrackCounterUseCase(viewModel)()
            }
        } else {
            // Step that precedes the current one in the flow
            val previousStep =
                viewModel.nextAfter(viewModel.plans.reversed(), viewModel.currentStep)
            when {
                previousStep is StepTag.PrimaryPlanStep -> {
                    when {
                        // If the flow has gone back to the primary plan step while the current
                        // plan is in use, the plan view is shown instead of the plain step.
                        viewModel.useCurrentPlan -> {
                            viewModel.showPlanStep()
                        }

                        else -> {
                            viewModel.showStep(previousStep)
                        }
                    }
                }

                // No earlier step exists, so going back leaves the onboarding dialog.
                previousStep == null -> {
                    viewModel.closeDialog()
                }

                else -> {
                    viewModel.showStep(previousStep)
                }
            }
        }
    }
}
