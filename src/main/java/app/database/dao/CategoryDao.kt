/*
 * Room data access for CategoryModel rows. Plain inserts skip conflicting rows, replaceCategory
 * overwrites them, and upsertCategory combines insert and update in one transaction so that no
 * other write can fall between them.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update
import app.ingredients.model.CategoryModel

@Dao interface CategoryDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE) suspend fun insertCategory(category: CategoryModel): Long

    @Update suspend fun updateCategory(category: CategoryModel)

    /**
     * REPLACE deletes the conflicting row and inserts a new one, while upsertCategory keeps the
     * row and updates it in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun replaceCategory(category: CategoryModel)

    // An ignored insert returns -1, in which case the existing row is updated.
    @Transaction
    suspend fun upsertCategory(category: CategoryModel) {
        val id = insertCategory(category)
        if (id == -1L) {
            updateCategory(category)
        }
    }
}
