package app.splits

import Z4.i_2
import app.splits.model.SplitsEntity

/**
 * Room-style access to the splits table and the opened_recipes table.
 */
interface SplitDao {

    fun observeSplits(): i_2<List<SplitsEntity>>

    suspend fun getSplits(): List<SplitsEntity>

    /**
     * Rows whose id is 0 get a fresh id, and rows that collide on a key replace the stored row.
     */
    suspend fun insertSplits(splits: ArrayList<SplitsEntity>)

    suspend fun deleteOpenedRecipes()
}
