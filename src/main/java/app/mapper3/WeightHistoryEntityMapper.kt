/*
 * Converts a stored WeightEntry into a WeightHistoryRecord. The weight becomes an amount through
 * UnitSystemManager, using the entry's own unit.
 */
package app.mapper3

import units.UnitSystemManager
import mapping.Mapper
import app.data.mapper.toAmountUnit
import app.journal.WeightEntry
import app.model2.WeightHistoryRecord
import java.time.ZonedDateTime

/**
 * mapper from [WeightEntry] to [WeightHistoryRecord]
 *
 * @param unitSystemManager [UnitSystemManager]
 */
class WeightHistoryEntityMapper(
    private val unitSystemManager: UnitSystemManager,
) : Mapper<WeightEntry, WeightHistoryRecord>() {

    /**
     * The date string must be zoned date-time text, or ZonedDateTime.parse throws
     * DateTimeParseException. toLocalDate keeps the calendar day in the string's own offset, with
     * no shift to another zone.
     */
    override fun map(from: WeightEntry) = WeightHistoryRecord(
        id = from.id,
        date = ZonedDateTime.parse(from.date).toLocalDate(),
        weight = unitSystemManager.createAmount(
            value = from.weight,
            unit = from.weightAmountType.toAmountUnit(),
            unitSystem = null,
        ),
        isEssential = from.isEssential,
        isStarting = from.isStarting,
    )
}
