/*
 * Stores diary food records in the local Room database. addRecords runs a write step keyed by the
 * user id and the group's name, then passes each food to addRecord. addRecord maps the API record
 * to an entity, tags it with the user and group, and upserts it. It also saves the record's food
 * through the food record data source.
 */
package app.diary2

import androidx.room.withTransaction
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.callbacks6.WriteDispatcher
import app.callbacks6.TrackerFoodDao
import app.mapper2.toOwnAlteTor
import app.mapper2.toTrackedAlteTor
import app.tracked.remote.TrackedGroupDataSource
import app.tracker.api.FoodRecordDataSource
import app.tracker.mapper.TrackedFoodRecordMapper
import com.veltelio.uniwell.data.api.models.dairy.TrackedFoodRecordApiModel
import com.veltelio.uniwell.data.api.models.dairy.TrackedGroupApiModel.DairyAlteTor

class DiaryLocalDataSource(
    private val database: RoomDatabase,
    private val trackerFoodDao: TrackerFoodDao,
    private val trackersLocalDataSource: FoodRecordDataSource,
    private val trackedFoodRecordEntityMapper: TrackedFoodRecordMapper
) : TrackedGroupDataSource {

    /**
     * Deletes the meal type's stored records of the diary, then writes each food record, all within
     * one transaction.
     */
    override suspend fun addRecords(
        userId: String,
        group: DairyAlteTor,
        foods: List<TrackedFoodRecordApiModel>
    ) {
        // Runs inside a database transaction.
        database.withTransaction {
            val alteTor = group.toOwnAlteTor().toTrackedAlteTor()
            performSuspending(database, false, true, WriteDispatcher(0, userId, alteTor.name))
            // Each addRecord call opens its own withTransaction; nested here it joins the outer
            // transaction, so a failing record also rolls back the earlier write step.
            foods.forEach { addRecord(userId, group, it) }
        }
    }

    override suspend fun addRecord(
        userId: String,
        group: DairyAlteTor,
        trackedFoodRecord: TrackedFoodRecordApiModel
    ) {
        // Runs inside a database transaction.
        database.withTransaction {
            val alteTor = group.toOwnAlteTor().toTrackedAlteTor()
            val newRecord = trackedFoodRecordEntityMapper.map(trackedFoodRecord)
            // The mapped entity is changed in place so the upsert stores it under this user id and
            // group.
            newRecord.apply {
                diaryId = userId
                diaryAlteTor = alteTor
            }
            trackerFoodDao.upsertTrackedFoodRecordEntity(newRecord)
            trackersLocalDataSource.saveRecords(listOf(trackedFoodRecord.food), true)
        }
    }
}
