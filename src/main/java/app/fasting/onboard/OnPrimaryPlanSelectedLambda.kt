/*
 * Saves the chosen plan and drops any failure. Cancellation is rethrown, so the coroutine still
 * stops as expected.
 */
package app.fasting.onboard

import kotlin.coroutines.cancellation.CancellationException

internal class OnPrimaryPlanSelectedLambda(private val viewModel: FastingOnboardViewModel) :
    suspend () -> Unit {
    override suspend fun invoke() {
        runCatching { viewModel.savePlan() }
            .onFailure { if (it is CancellationException) throw it }
    }
}
