/*
 * Flow catch handler that ignores the thrown error and sends the view model's no-internet message.
 */
package presentation.workout.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class LoadDetailsErrorHandler(
    private val viewModel: WorkoutDetailsViewModel,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        viewModel.showNoInternetError()
    }
}
