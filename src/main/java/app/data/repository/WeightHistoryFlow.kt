/*
 * Maps every list of weight entries emitted upstream into weight history records with the
 * repository's mapper. It makes one downstream emission per upstream list and resubscribes to
 * upstream on each collect.
 */
package app.data.repository

import app.journal.WeightEntry
import app.model2.WeightHistoryRecord
import kotlin.collections.List
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WeightHistoryFlow(
    private val upstream: Flow<List<Any?>>,
    private val repository: UserRepositoryImpl
) : Flow<List<WeightHistoryRecord>> {

    override suspend fun collect(collector: FlowCollector<List<WeightHistoryRecord>>) {
        upstream.collect(
            object : FlowCollector<List<Any?>> {
                override suspend fun emit(value: List<Any?>) {
                    // The list cast is unchecked because of type erasure, so an element of another
                    // type fails only when the mapper reaches it.
                    val mappedList = repository.weightHistoryRecordMapper.mapList(value as List<WeightEntry>)

                    collector.emit(mappedList)
                }
            }
        )
    }
}
