/*
 * Contract for fasting records: insert one, read the current one or null, observe all, and update
 * one.
 */
package app.tracking

import app.fasting3.FastingRecordState
import kotlinx.coroutines.flow.Flow

interface TrackingRepository {

    suspend fun insert()
    fun getCurrent(): FastingRecordState?
    fun observeAll(): Flow<FastingRecordState>
    suspend fun update(tracking: FastingRecordState)

}
