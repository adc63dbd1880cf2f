/*
 * Room DAO for the features_availability_um_info table, where insert replaces any row with the
 * same primary key and observeAll streams the whole table as it changes.
 */
package features.availability

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.fasting.state.IndexedFlag
import kotlinx.coroutines.flow.Flow

@Dao
interface FeaturesAvailabilityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: IndexedFlag)

    @Query("SELECT * FROM features_availability_um_info")
    fun observeAll(): Flow<List<IndexedFlag>>

}
