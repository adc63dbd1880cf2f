/*
 * Keeps the current fasting record in a local store that is filled from a remote source. Write
 * operations pass the given time to remoteDataSource. fetchCurrentFasting pulls the remote record,
 * maps it to a FastingRecordState and writes it locally. getCurrentFasting streams only that local
 * copy, so observers see remote data only after a fetch has stored it.
 */
package component.factory

import com.veltelio.uniwell.feature.fasting.current.api.model.FastingInfoApiModel
import util.date.parseLocalDateTime
import app.tracking.TrackingLogDao
import app.tracking.TrackingRepository
import app.fasting3.FastingRecordState
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

class FastingCurrentRepositoryImpl(
    private val localDataSource: TrackingRepository,
    private val remoteDataSource: TrackingLogDao
) : FastingCurrentRepository {

    override suspend fun insertFasting(time: LocalDateTime) {
        remoteDataSource.insertSleep(time)
    }

    override suspend fun updateFasting(time: LocalDateTime) {
        remoteDataSource.insertWorkout(time)
    }

    override suspend fun deleteFasting(time: LocalDateTime) {
        remoteDataSource.insertMeal(time)
    }

    override suspend fun fetchCurrentFastingIfEmpty() {
        val state = localDataSource.getCurrent()
        // A missing or empty cached record triggers a remote fetch
        if (state == null || state is FastingRecordState.EmptyFastingRecord) {
            fetchCurrentFasting()
        }
    }

    override suspend fun fetchCurrentFasting() {
        // A null remote answer is stored as AbsentFastingRecord rather than skipped, so the local
        // state is replaced even when the remote source has no current fasting.
        val recordState = remoteDataSource.getCurrentFasting()?.let(::mapFromRemote)
            ?: FastingRecordState.AbsentFastingRecord
        localDataSource.update(recordState)
    }

    /**
     * Parses both date strings with parseLocalDateTime and copies id, type and reaction unchanged
     * into an active record.
     */
    private fun mapFromRemote(model: FastingInfoApiModel): FastingRecordState.ActiveFastingRecord {
        val startDate = parseLocalDateTime(model.startDate)
        val goalDate = parseLocalDateTime(model.goalDate)
        return FastingRecordState.ActiveFastingRecord(
            recordId = model.id,
            typeId = model.type,
            startDateTime = startDate,
            goalDateTime = goalDate,
            reactionRating = model.reaction
        )
    }

    override suspend fun completeFasting(time: LocalDateTime) {
        // The remote call finishes before the local insert runs; if it throws, the local store is
        // left untouched.
        remoteDataSource.insertMeasurement(time)
        localDataSource.insert()
    }

    override fun getCurrentFasting(): Flow<FastingRecordState> = localDataSource.observeAll()
}
