package app.diary.local

import app.mapper2.toTrackedAlteTor
import diary.DiaryCompoundWithMeals
import app.diary.model.DiaryContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow that maps each upstream diary record to a DiaryContent. Each collect starts a new upstream
 * collection.
 */
class DiaryFlow(
    val upstream: Flow<DiaryCompoundWithMeals?>,
    val repository: DiaryRepository,
) : Flow<DiaryContent?> {

    override suspend fun collect(collector: FlowCollector<DiaryContent?>) {
        upstream.collect(object : FlowCollector<DiaryCompoundWithMeals?> {
            override suspend fun emit(value: DiaryCompoundWithMeals?) {
                // A null upstream value is passed on as null rather than skipped, so collectors
                // see the day being cleared.
                val diaryDay = value?.let {
                    val diaryCompound = repository.diaryMapper.map(it.oldDiaryCompoundEntity)
                    val updatedMeals = it.mealEntities.map { meal ->
                        val mealType = meal.alteTor.toTrackedAlteTor()
                        // A meal with no records for its eating type gets an empty list, and
                        // isTracked is false.
                        val records = diaryCompound.trackedFoods[mealType].orEmpty()
                        DiaryContent.MealCategory(
                            alteTor = mealType,
                            meals = records,
                        )
                    }

                    diaryCompound.copy(todayMeals = updatedMeals)
                }
                // Emits once per upstream value, in upstream order and on the collector's
                // coroutine.
                collector.emit(diaryDay)
            }
        })
    }
}
