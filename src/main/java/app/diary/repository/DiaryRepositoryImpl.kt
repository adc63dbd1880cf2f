/*
 * Serves the diary for one calendar day. fetch pulls that day's entries from the remote range
 * source and saves them through the local source. subscribe wraps the local day stream in
 * SubscribeDiaryFlow, which filters and reorders meal categories.
 */
package app.diary.repository

import app.data.calendar.CalendarRepository
import app.diary.data.DiaryRepository
import app.diary.data.DiaryTimeRangeSource
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import java.time.LocalDate
import java.time.ZoneId

class DiaryRepositoryImpl(
    val localDataSource: DiaryRepository,
    val remoteDataSource: DiaryTimeRangeSource
) : CalendarRepository {

    override fun subscribe(date: LocalDate): SubscribeDiaryFlow = localDataSource.getDiaryDay(date)
        .run { SubscribeDiaryFlow(this, this@DiaryRepositoryImpl) }

    override suspend fun fetch(date: LocalDate) {
        val startOfDay = date.atStartOfDay(ZoneId.systemDefault())
        // The range ends one second before the next midnight, so a day starting at 00:00:00 in the
        // system zone ends at 23:59:59.
        val endOfDay = startOfDay.plusDays(1).minusSeconds(1)

        val diary = remoteDataSource.fetchInRange(startOfDay, endOfDay)

        // Remote results are saved locally; observers of subscribe read them from local storage.
        localDataSource.saveDiary(date, diary)
    }

    companion object {
        /**
         * Maps each meal type to its list position: Breakfast is 0 and ExtraMeal is 4. MEAL_COUNT
         * (5) is the rank that puts unlisted types last.
         */
        internal val MEAL_ORDER = listOf(
            AlteTor.Breakfast,
            AlteTor.Snack,
            AlteTor.Lunch,
            AlteTor.Dinner,
            AlteTor.ExtraMeal
        )
            .withIndex().associate { (index, value) -> value to index }
        internal val MEAL_COUNT = MEAL_ORDER.size
    }
}
