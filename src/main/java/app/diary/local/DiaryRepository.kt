package app.diary.local

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.amount.toMaxAmount
import app.amount.toMinAmount
import app.callbacks6.DiaryDao
import app.diary.mapper.DiaryDayMapper
import app.mapper2.toNullableAmountUnit
import app.mapper2.toTrackedAlteTor
import app.tracked.remote.TrackedGroupDataSource
import app.tracker.dao.ChatRemoteSource
import app.tracker.model.NutritionProgress
import app.workout.data.WorkoutRemoteApi
import com.veltelio.uniwell.feature.diary.data.datasource.remote.api.model.DiaryApiModel
import diary.MealEntry
import java.time.LocalDate

/**
 * Stores and observes diary days. The DiaryFlow it returns reads diaryMapper through this
 * instance.
 */
class DiaryRepository(
    val database: RoomDatabase,
    val diaryDao: DiaryDao,
    val workoutLocalDataSource: WorkoutRemoteApi,
    val diaryDaoV2: ChatRemoteSource,
    val diaryMapper: DiaryDayMapper,
    val diaryLocalDataSource: TrackedGroupDataSource,
) : com.veltelio.uniwell.feature.diary.data.repository.DiaryRepository {

    /**
     * The date's ISO string (yyyy-MM-dd) is the key, and it must match dbDate written in
     * replaceDiaryDay.
     */
    override fun observeDiary(date: LocalDate) = DiaryFlow(
        upstream = diaryDaoV2.getById(date.toString()),
        repository = this
    )

    override suspend fun replaceDiaryDay(date: LocalDate, day: DiaryApiModel) {
        // All writes below share one Room transaction, so a failure in any step rolls back the
        // whole day and observers never see a half-written day.
        database.withTransaction {
            // A carb, fat or protein range is split into from/to values. The unit is taken only
            // from the min bound, so both bounds are assumed to share it.
            val diary = NutritionProgress(
                workoutId = day.workout?.id,
                achievementId = day.currentWeightAchievement?.id,
                trackedWeightValue = day.trackedWeight?.value,
                trackedWeightUnit = day.trackedWeight?.unit.toNullableAmountUnit(),
                plannedCaloriesValue = day.nutrition.recommended.calories.value,
                plannedCaloriesUnit = day.nutrition.recommended.calories.unit.toNullableAmountUnit(),
                plannedCarbsFromValue = day.nutrition.recommended.carbs.toMinAmount().value,
                plannedCarbsToValue = day.nutrition.recommended.carbs.toMaxAmount().value,
                plannedCarbsUnit = day.nutrition.recommended.carbs.toMinAmount().unit.toNullableAmountUnit(),
                plannedFatsFromValue = day.nutrition.recommended.fats.toMinAmount().value,
                plannedFatsToValue = day.nutrition.recommended.fats.toMaxAmount().value,
                plannedFatsUnit = day.nutrition.recommended.fats.toMinAmount().unit.toNullableAmountUnit(),
                plannedProteinsFromValue = day.nutrition.recommended.proteins.toMinAmount().value,
                plannedProteinsToValue = day.nutrition.recommended.proteins.toMaxAmount().value,
                plannedProteinsUnit = day.nutrition.recommended.proteins.toMinAmount().unit.toNullableAmountUnit(),
                trackedCaloriesValue = day.nutrition.tracked.calories.value,
                trackedCaloriesUnit = day.nutrition.tracked.calories.unit.toNullableAmountUnit(),
                trackedCarbsFromValue = day.nutrition.tracked.carbs.toMinAmount().value,
                trackedCarbsToValue = day.nutrition.tracked.carbs.toMaxAmount().value,
                trackedCarbsUnit = day.nutrition.tracked.carbs.toMinAmount().unit.toNullableAmountUnit(),
                trackedFatsFromValue = day.nutrition.tracked.fats.toMinAmount().value,
                trackedFatsToValue = day.nutrition.tracked.fats.toMaxAmount().value,
                trackedFatsUnit = day.nutrition.tracked.fats.toMinAmount().unit.toNullableAmountUnit(),
                trackedProteinsFromValue = day.nutrition.tracked.proteins.toMinAmount().value,
                trackedProteinsToValue = day.nutrition.tracked.proteins.toMaxAmount().value,
                trackedProteinsUnit = day.nutrition.tracked.proteins.toMinAmount().unit.toNullableAmountUnit(),
                waterTrackerPlannedValue = day.waterTracker.total.value,
                waterTrackerPlannedUnit = day.waterTracker.total.unit.toNullableAmountUnit(),
                waterTrackerCurrentValue = day.waterTracker.tracked.value,
                waterTrackerCurrentUnit = day.waterTracker.tracked.unit.toNullableAmountUnit(),
            ).apply {
                // Sets the row key to the same ISO date string used by observeDiary.
                dbDate = date.toString()
            }
            // The diary row is written before the meal and record rows for that date.
            diaryDao.replaceDiaryEntity(diary)

            // The workout is saved only when the day has one. With no workout, nothing is removed
            // here.
            day.workout?.let { workoutLocalDataSource.postWorkout(it) }

            // This runs before sendBatch, so the meal entries are handled only after this call for
            // the date.
            diaryDaoV2.fetchItem(date.toString())

            // One meal entry is written per meal category, all keyed by the same date.
            diaryDaoV2.sendBatch(
                day.todayMealCategories.map {
                    MealEntry(
                        alteTor = it.dairyAlteTor.toTrackedAlteTor(),
                        dbDate = date.toString(),
                    )
                }
            )

            // Records are added per category after the meal entries exist. A category with no
            // foods passes an empty list.
            day.todayMealCategories.forEach { tmc ->
                diaryLocalDataSource.addRecords(
                    date = date.toString(),
                    alteTor = tmc.dairyAlteTor,
                    items = tmc.foods,
                )
            }
        }
    }
}
