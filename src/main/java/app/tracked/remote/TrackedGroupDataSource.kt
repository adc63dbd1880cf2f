/*
 * Adds tracked food records to a diary group, identified by a date string and a DairyAlteTor.
 * Records can be added as a list in one call or one at a time, and both calls suspend.
 */
package app.tracked.remote

import com.veltelio.uniwell.data.api.models.dairy.TrackedFoodRecordApiModel
import com.veltelio.uniwell.data.api.models.dairy.TrackedGroupApiModel

interface TrackedGroupDataSource {
    suspend fun addRecords(
        date: String,
        alteTor: TrackedGroupApiModel.DairyAlteTor,
        records: List<TrackedFoodRecordApiModel>,
    )

    suspend fun addRecord(
        date: String,
        alteTor: TrackedGroupApiModel.DairyAlteTor,
        record: TrackedFoodRecordApiModel,
    )
}
