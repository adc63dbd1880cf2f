/*
 * Loads the current fasting once, then keeps the fasting card state updated in the given scope.
 * Each fasting status chooses an inner flow: fasting times feed the timer state and day flow
 * through FastingTimerRefresher, and any other status gives TurnOff. Results go into
 * fastingStatusState.
 */
package app.diary.viewmodel

import fasting.plan.LanneMexState
import app.fasting3.FastingStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import extensions.catchErrors

class FastingCardStateSubscriber(
    private val viewModel: DiaryViewModel
) {

    suspend fun subscribe(scope: CoroutineScope) {
        try {
            viewModel.fetchCurrentFastingIfNeeded.repository.fetchCurrentFasting()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // A failed fetch is ignored; cancellation is still propagated
        }

        // flatMapLatest cancels the previous inner flow whenever a new status arrives, so an old
        // timer stops emitting.
        val fastingTimes = viewModel.subscribeCurrentFastingInfo()
            .flatMapLatest { status ->
                when (status) {
                    is FastingStatus.FastingTimes -> {
                        // Emits the latest timer state with the latest date whenever either
                        // changes, and each date first waits in FastingTimerTicker's 400 ms delay.
                        combine(
                            viewModel.subscribeFastingTimerUseCase(status),
                            viewModel.todayFlow.onEach(FastingTimerTicker()::invoke),
                            FastingTimerRefresher(viewModel)::invoke,
                        )
                    }
                    else -> {
                        flowOf(LanneMexState.TurnOff)
                    }
                }
            }
            .catchErrors()
            .flowOn(viewModel.dispatcherProvider.trackingProvider)

        // launchIn returns at once, so subscribe suspends only for the initial fetch.
        fastingTimes
            .onEach(viewModel.fastingStatusState::emit)
            .launchIn(scope)
    }
}
