package app.mapper4

import mapping.Mapper
import app.data.mapper.toAmountUnit
import entity.PeriodGroup
import app.weight.chart.ChartPoint
import units.UnitSystemManager
import java.time.Instant
import java.time.ZoneId

/**
 * Maps a stored weight chart row to a chart point, with the weight converted by unitSystemManager.
 */
class WeightEntryMapper(
    private val unitSystemManager: UnitSystemManager,
) : Mapper<PeriodGroup, ChartPoint>() {

    /**
     * The row's date must be an ISO instant, or Instant.parse throws. The day is taken in the device
     * zone, so entries near midnight UTC can fall on a neighbouring day.
     */
    override fun map(from: PeriodGroup): ChartPoint {
        return ChartPoint(
            date = Instant.parse(from.date).atZone(ZoneId.systemDefault()).toLocalDate(),
            weight = unitSystemManager.createAmount(
                value = from.avgWeight,
                unit = from.unit.toAmountUnit(),
                null,
            ),
            previousPeriod = from.previousPeriod,
        )
    }
}
