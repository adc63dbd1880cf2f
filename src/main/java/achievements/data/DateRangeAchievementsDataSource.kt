/*
 * Fetches diary data for a time window by converting both zoned bounds to instants and passing
 * their ISO strings to the diary API.
 */
package achievements.data

import app.datetime.formatIsoInstant
import app.diary.data.DiaryTimeRangeSource
import com.veltelio.uniwell.feature.diary.data.datasource.remote.api.model.DiaryApiModel
import diary.api.DiaryApi
import java.time.ZonedDateTime

class DateRangeAchievementsDataSource(private val api: DiaryApi) : DiaryTimeRangeSource {
    override suspend fun fetchInRange(from: ZonedDateTime, to: ZonedDateTime): DiaryApiModel {
        return api.getDiary(from.toInstant().formatIsoInstant(), to.toInstant().formatIsoInstant())
    }
}
