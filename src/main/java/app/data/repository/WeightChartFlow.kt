/*
 * Turns each upstream list of period groups into one ChartData. Groups are bucketed by their
 * period unit, and each unit becomes the matching chart period. Each bucket's groups are mapped to
 * chart points through the repository and sorted by date.
 */
package app.data.repository

import app.weight.chart.ChartData
import entity.PeriodGroup
import entity.PeriodGroup.PeriodUnit
import kotlin.collections.List
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WeightChartFlow(
    private val upstream: Flow<List<PeriodGroup>>,
    private val repository: UserRepositoryImpl
) : Flow<ChartData> {

    override suspend fun collect(collector: FlowCollector<ChartData>) {
        upstream.collect(
            object : FlowCollector<List<PeriodGroup>> {
                override suspend fun emit(value: List<PeriodGroup>) {
                    // groupBy keeps first-appearance order, so input [Week a, Month b, Week c]
                    // gives Week to [a, c] and then Month to [b]; an empty list gives an empty
                    // map.
                    val groupedData = value.groupBy { it.period }

                    // The when has no else branch, so adding a PeriodUnit value makes this
                    // fail to compile until it is mapped.
                    val mappedPeriods = groupedData.map { (unit, items) ->
                        val chartPeriod = when (unit) {
                            PeriodUnit.Week -> ChartData.Period.Week
                            PeriodUnit.Month -> ChartData.Period.Month
                            PeriodUnit.Year -> ChartData.Period.Year
                        }

                        // sortedWith is stable, so points with equal dates keep their upstream
                        // order.
                        val chartPoints = items.map { repository.chartPointMapper.map(it) }
                            .sortedWith(ChartPointComparator)

                        chartPeriod to chartPoints
                    }.toMap()

                    collector.emit(ChartData(mappedPeriods))
                }
            }
        )
    }
}
