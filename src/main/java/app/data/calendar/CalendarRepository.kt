/*
 * Gives a per-date diary subscription and a suspending per-date fetch.
 */
package app.data.calendar

import app.diary.repository.SubscribeDiaryFlow
import java.time.LocalDate

interface CalendarRepository {

    fun subscribe(date: LocalDate): SubscribeDiaryFlow

    suspend fun fetch(date: LocalDate)
}
