package dao

import Z4.i_2
import entity.PeriodGroup

interface WeightChartDao {

    /**
     * Inserting runs as a write transaction through the database, not on the caller's thread.
     */
    suspend fun insertWeights(weights: ArrayList<PeriodGroup>)

    suspend fun deleteAll()

    /**
     * Re-emits whenever weight_chart_data changes.
     */
    fun observeWeightChart(): i_2<ArrayList<PeriodGroup>>
}
