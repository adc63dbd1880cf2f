package app.mapper4

import mapping.Mapper
import app.weight.api.WeightEntryDto
import app.weight.chart.ChartPoint
import units.UnitSystemManager
import java.time.Instant
import java.time.ZoneId

/**
 * Maps a weight DTO to a chart point, with the weight converted by unitSystemManager.
 */
internal class WeightEntryMapper(
    private val unitSystemManager: UnitSystemManager,
) : Mapper<WeightEntryDto, ChartPoint>() {

    /**
     * The DTO date must be an ISO instant, or Instant.parse throws. The day is taken in the device
     * zone, so entries near midnight UTC can fall on a neighbouring day.
     */
    override fun map(from: WeightEntryDto): ChartPoint {
        return ChartPoint(
            date = Instant.parse(from.date).atZone(ZoneId.systemDefault()).toLocalDate(),
            weight = unitSystemManager.createAmount(
                weight = from.weight,
                unit = from.unit.toAmountUnit(),
                null,
            ),
            encoding = from.isPredicted,
        )
    }
}
