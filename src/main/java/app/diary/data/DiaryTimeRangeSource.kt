/*
 * Fetches one diary model covering the span between two zoned date-times.
 */
package app.diary.data

import com.veltelio.uniwell.feature.diary.data.datasource.remote.api.model.DiaryApiModel
import java.time.ZonedDateTime

interface DiaryTimeRangeSource {
    suspend fun fetchInRange(start: ZonedDateTime, end: ZonedDateTime): DiaryApiModel
}
