package app.diary.local

import app.mapper2.toAlteTorFromTracked
import diary.DiaryCompoundWithMeals
import domain.DiaryDay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow that maps each upstream diary record to a DiaryDay. Each collect starts a new upstream
 * collection.
 */
class DiaryFlow(
    val upstream: Flow<DiaryCompoundWithMeals?>,
    val repository: DiaryRepository,
) : Flow<DiaryDay?> {

    override suspend fun collect(collector: FlowCollector<DiaryDay?>) {
        upstream.collect(object : FlowCollector<DiaryCompoundWithMeals?> {
            override suspend fun emit(value: DiaryCompoundWithMeals?) {
                // A null upstream value is passed on as null rather than skipped, so collectors
                // see the day being cleared.
                val diaryDay = value?.let {
                    val diaryCompound = repository.diaryMapper.mapDiary(it.diary)
                    val updatedMeals = it.meals.map { meal ->
                        val mealType = meal.alteTor.toAlteTorFromTracked()
                        // A meal with no records for its eating type gets an empty list, and
                        // hasRecords is false.
                        val records = diaryCompound.recordsByAlteTor[mealType].orEmpty()
                        DiaryDay.Meal(
                            type = mealType,
                            foods = records,
                            hasRecords = records.isNotEmpty(),
                        )
                    }

                    DiaryDay(
                        date = diaryCompound.date,
                        meals = updatedMeals,
                        measurementUnit = diaryCompound.measurementUnit,
                        calendarDay = diaryCompound.calendarDay,
                        supportedMeasurementUnits = diaryCompound.supportedMeasurementUnits,
                        progress = diaryCompound.progress,
                        hasRecords = diaryCompound.hasRecords,
                    )
                }
                // Emits once per upstream value, in upstream order and on the collector's
                // coroutine.
                collector.emit(diaryDay)
            }
        })
    }
}
