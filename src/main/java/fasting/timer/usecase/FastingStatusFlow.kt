/*
 * Turns each upstream Unit ping into a ConsultationStatus by querying the use case's status lookup
 * for the given fasting times at that moment.
 */
package fasting.timer.usecase

import app.fasting3.ConsultationStatus
import app.fasting3.FastingStatus.FastingTimes
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FastingStatusFlow(
    private val upstream: Flow<Unit>,
    private val useCase: FastingTimerUseCase,
    private val currentFasting: FastingTimes,
) : Flow<ConsultationStatus> {
    override suspend fun collect(collector: FlowCollector<ConsultationStatus>) {
        upstream.collect {
            // Time is read per ping, so each re-check sees the present.
            val now = LocalDateTime.now()
            val fasting = useCase.getCurrentFastingEatingStatus.invoke(currentFasting, now)
            collector.emit(fasting)
        }
    }
}
