/*
 * A contract for observing, reading and inserting split entries, plus clearing opened recipes
 * through suspending calls.
 */
package app.splits

import kotlinx.coroutines.flow.Flow
import app.splits.model.SplitsEntity

interface SplitDao {

    fun observeSplits(): Flow<List<SplitsEntity>>

    suspend fun getSplits(): List<SplitsEntity>

    suspend fun insertSplits(splits: ArrayList<SplitsEntity>)

    suspend fun deleteOpenedRecipes()
}
