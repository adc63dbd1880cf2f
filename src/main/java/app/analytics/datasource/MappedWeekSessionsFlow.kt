/*
 * Wraps a flow of day-session rows and re-emits each list as DaySessions, parsing each stored ISO
 * date string back into a LocalDate. Nothing runs until collect is called, and each collect
 * collects the upstream anew.
 */
package app.analytics.datasource

import app.database.entity.DaySessionEntity
import app.sessions.DaySessions
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedWeekSessionsFlow(
    private val upstream: Flow<List<DaySessionEntity>>
) : Flow<List<DaySessions>> {

    override suspend fun collect(collector: FlowCollector<List<DaySessions>>) {
        upstream.collect {
            collector.emit(it.map { entity ->
                DaySessions(LocalDate.parse(entity.date), entity.sessionsCount)
            })
        }
    }
}
