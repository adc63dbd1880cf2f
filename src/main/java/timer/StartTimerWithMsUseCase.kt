package timer

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.math.min
import usecase.FlowUseCase2

class StartTimerWithMsUseCase(dispatcher: CoroutineDispatcher) : FlowUseCase2<StartTimerWithMsUseCase.Params, Int>(dispatcher) {
    class Params(val to: Int, val step: Int)

    // Counts down to zero by the given step in milliseconds; the last wait is shortened to the remaining time.
    override fun execute(params: Params): Flow<Int> = flow {
        for (i in params.to downTo 0 step params.step) {
            emit(i)
            if (i != 0) {
                // Waits at most the remaining value, so index 250 with step 100 emits 250, 150 and
                // 50.
                delay(min(params.step, i).toLong())
            }
        }
    }
}
