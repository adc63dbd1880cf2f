/*
 * Room DAO over opened_recipes. It records a recipe as opened, reads all stored rows and clears
 * the table.
 */
package app.database.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.database.entity.OpenedRecipeEntity

@Dao
interface OpenedRecipeDao {

    /**
     * IGNORE skips a conflicting insert silently, keeping the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOpenedRecipe(recipe: OpenedRecipeEntity)

    @Query("SELECT * FROM opened_recipes")
    suspend fun getAllOpenedRecipes(): List<OpenedRecipeEntity>

    @Query("DELETE FROM opened_recipes")
    suspend fun clearOpenedRecipes()
}
