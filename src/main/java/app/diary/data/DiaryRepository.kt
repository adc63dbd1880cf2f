/*
 * Reads a day's diary as a DiaryFlow by date, and saves a diary model for a date.
 */
package app.diary.data

import app.diary.local.DiaryFlow
import com.veltelio.uniwell.feature.diary.data.datasource.remote.api.model.DiaryApiModel
import java.time.LocalDate

interface DiaryRepository {
    fun getDiaryDay(date: LocalDate): DiaryFlow
    suspend fun saveDiary(date: LocalDate, diary: DiaryApiModel)
}
