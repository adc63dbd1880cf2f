package presentation.workout.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class LoadDetailsErrorHandler(
    private val viewModel: WorkoutDetailsViewModel,
) {
    /**
     * Any error from the details flow is shown as a no-internet error.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        viewModel.showNoInternetError()
    }
}
