package app.fasting.onboard

import app.fasting4.StepTag
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * "More plans" on the primary step: useCurrentPlan is already set, so onStepSelected shows the
 * plan screen in place of the primary plan picker.
 */
internal class OnMorePlansPressedLambda(
    private val viewModel: FastingOnboardViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onStepSelected(StepTag.PrimaryPlanStep)
    }
}
