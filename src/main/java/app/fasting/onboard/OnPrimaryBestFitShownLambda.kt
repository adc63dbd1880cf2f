/*
 * Tracks the best-fit event for a primary plan, sending the plan's label and the intensity value.
 * Any failure is dropped, except cancellation, which is rethrown.
 */
package app.fasting.onboard

import app.analytics.events2.FastingPrimaryBestFitShown
import app.analytics.events2.IntensityLevel
import kotlin.coroutines.cancellation.CancellationException

internal class OnPrimaryBestFitShownLambda(
    private val viewModel: FastingOnboardViewModel,
    private val planId: String,
    private val planArg: IntensityLevel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        runCatching {
            // The lookup is inside runCatching, so if it fails, nothing is tracked.
            val planLabel = viewModel.findPlanLabel(planId)
            viewModel.analytics.track(
                FastingPrimaryBestFitShown,
                mapOf("plan" to planLabel, "bestfit" to planArg.value),
            )
        }.onFailure { if (it is CancellationException) throw it }
    }
}
