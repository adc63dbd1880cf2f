package app.mapper3

import mapping.Mapper
import app.journal.WeightEntry
import app.mapper2.toNullableAmountUnit
import com.veltelio.uniwell.data.api.models.profile.WeightHistoryRecordApiModel

/**
 * mapper from [WeightHistoryRecordApiModel] to [WeightEntry]
 */
class WeightHistoryRecordMapper : Mapper<WeightHistoryRecordApiModel, WeightEntry>() {
    /**
     * The API record carries no update time, so updatedAt is left empty. A missing isStarting is
     * treated as false.
     */
    override fun map(source: WeightHistoryRecordApiModel): WeightEntry {
        return WeightEntry(
            entryId = source.id,
            entryDate = source.revisionDate,
            updatedAt = "",
            weight = source.weight.value,
            weightUnit = source.weight.unit.toNullableAmountUnit(),
            isEssential = source.isEssential,
            isStarting = source.isStarting ?: false,
        )
    }
}
