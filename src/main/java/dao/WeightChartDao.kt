/*
 * Declares weight chart storage: bulk insert of period groups, clearing every row, and observing
 * the rows.
 */
package dao

import kotlinx.coroutines.flow.Flow
import entity.PeriodGroup

interface WeightChartDao {

    suspend fun insertWeights(weights: ArrayList<PeriodGroup>)

    suspend fun deleteAll()

    fun observeWeightChart(): Flow<ArrayList<PeriodGroup>>
}
