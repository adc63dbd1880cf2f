/*
 * Declares the suspend operations that change, refresh and complete the current fasting record,
 * plus a Flow that streams its latest FastingRecordState to observers.
 */
package component.factory

import app.fasting3.FastingRecordState
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

interface FastingCurrentRepository {
    suspend fun insertFasting(time: LocalDateTime)
    suspend fun updateFasting(time: LocalDateTime)
    suspend fun deleteFasting(time: LocalDateTime)
    suspend fun fetchCurrentFastingIfEmpty()
    suspend fun fetchCurrentFasting()
    suspend fun completeFasting(time: LocalDateTime)
    fun getCurrentFasting(): Flow<FastingRecordState>
}
