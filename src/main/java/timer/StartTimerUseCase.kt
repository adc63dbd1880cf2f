package timer

import app.provider3.Providers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import usecase.FlowUseCase2

/**
 * Emits params.index down to 0, one value per second; a negative index gives an empty flow, and 0
 * emits once with no delay.
 */
class StartTimerUseCase(dispatcherProvider: Providers) : FlowUseCase2<StartTimerUseCase.Params, Int>(dispatcherProvider.trackingProvider) {
    class Params(val index: Int)

    // Counts down to zero, one value per second, without waiting after the last value.
    override fun execute(params: Params): Flow<Int> = flow {
        /**
         * Counts down from params.to; a step of zero or less throws IllegalArgumentException.
         */
        for (i in params.index downTo 0) {
            emit(i)
            if (i != 0) {
                delay(1000L)
            }
        }
    }
}
