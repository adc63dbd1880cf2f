/*
 * Adapts an upstream flow of stored reminder rows into a flow of domain reminders. Each collect
 * subscribes to upstream afresh, and every list it emits is converted in one mapList call and
 * passed downstream before the next upstream value is taken.
 */
package app.data.repository

import app.reminder2.ReminderWithContents
import com.veltelio.uniwell.domain.models.Reminder
import kotlin.collections.List
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReminderListFlow(
    private val upstream: Flow<List<Any?>>,
    private val repository: UserRepositoryImpl
) : Flow<List<Reminder>> {

    override suspend fun collect(collector: FlowCollector<List<Reminder>>) {
        upstream.collect(
            object : FlowCollector<List<Any?>> {
                override suspend fun emit(value: List<Any?>) {
                    // Maps every stored item with the repository's reminder mapper
                    val mapped = repository.reminderMapper.mapList(value as List<ReminderWithContents>)

                    collector.emit(mapped)
                }
            }
        )
    }
}
