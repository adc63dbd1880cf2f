/*
 * Declares Room writes for nutrition restrictions, with upsert combining an ignoring insert and a
 * replacing update.
 */
package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update
import app.ingredients.model.NutritionRestriction

@Dao
interface NutritionRestrictionsDao {

    @Insert(onConflict = OnConflictStrategy.Companion.IGNORE)
    suspend fun insertOrIgnore(entity: NutritionRestriction): Long

    @Update(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun update(entity: NutritionRestriction)

    @Transaction
    suspend fun upsert(entity: NutritionRestriction) {
        val id = insertOrIgnore(entity)
        // Room returns -1 when the IGNORE insert skipped an existing row, so only then is the row
        // updated.
        if (id == -1L) {
            update(entity)
        }
    }
}
