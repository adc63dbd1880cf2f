package app.mapper3

import mapping.Mapper
import app.journal.WeightEntry
import com.veltelio.uniwell.data.api.models.common.toNullableAmountUnit
import com.veltelio.uniwell.data.api.models.profile.WeightHistoryRecordApiModel

/**
 * mapper from [WeightHistoryRecordApiModel] to [WeightEntry]
 */
class WeightHistoryRecordMapper : Mapper<WeightHistoryRecordApiModel, WeightEntry>() {
    /**
     * The API record carries no profile id, so profileId is left empty for the caller to set. A missing isStarting is
     * treated as false.
     */
    override fun map(source: WeightHistoryRecordApiModel): WeightEntry {
        return WeightEntry(
            id = source.id,
            date = source.date,
            profileId = "",
            weight = source.weight.value,
            weightAmountType = source.weight.type.toNullableAmountUnit(),
            isEssential = source.isEssential,
            isStarting = source.isStarting ?: false,
        )
    }
}
