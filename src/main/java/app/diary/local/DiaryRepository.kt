/*
 * Reads a diary day as a DiaryFlow over diaryDaoV2.observeDiaryWithMeals and writes a day from a
 * DiaryApiModel inside one Room transaction. Both reads and writes key the day by date.toString(),
 * the ISO yyyy-MM-dd form, so changing that format on one side breaks lookups on the other. A save
 * upserts the flattened progress row and posts the workout if there is one. It then calls
 * fetchItem for the date, sends one MealEntry per meal category, and adds each category's foods as
 * records. DiaryFlow reaches back into this class for diaryMapper, so that property must stay
 * visible.
 */
package app.diary.local

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.amount.toMaxAmount
import app.amount.toMinAmount
import app.callbacks6.DiaryDao
import app.diary.mapper.DiaryDayMapper
import com.veltelio.uniwell.data.api.models.common.toNullableAmountUnit
import app.mapper2.toOwnAlteTor
import app.tracked.remote.TrackedGroupDataSource
import app.tracker.dao.ChatRemoteSource
import app.tracker.model.NutritionProgress
import app.workout.data.WorkoutRemoteApi
import com.veltelio.uniwell.feature.diary.data.datasource.remote.api.model.DiaryApiModel
import diary.MealEntry
import java.time.LocalDate

/**
 * Implements app.diary.data.DiaryRepository, which has the same simple name as this class, so the
 * interface is named in full here.
 */
class DiaryRepository(
    val database: RoomDatabase,
    val diaryDao: DiaryDao,
    val workoutLocalDataSource: WorkoutRemoteApi,
    val diaryDaoV2: ChatRemoteSource,
    val diaryMapper: DiaryDayMapper,
    val diaryLocalDataSource: TrackedGroupDataSource,
) : app.diary.data.DiaryRepository {

    /**
     * The date's ISO string (yyyy-MM-dd) is the key, and it must match the label written in
     * saveDiary.
     */
    override fun getDiaryDay(date: LocalDate) = DiaryFlow(
        upstream = diaryDaoV2.observeDiaryWithMeals(date.toString()),
        repository = this
    )

    override suspend fun saveDiary(date: LocalDate, day: DiaryApiModel) {
        // Room runs the whole block in one transaction: if any step throws, the database writes
        // made in it are rolled back and the exception reaches the caller.
        database.withTransaction {
            // Flattens the nested API model into one row. Range amounts are split with toMinAmount
            // and toMaxAmount, and each unit column is taken from the min amount. A missing
            // workout, achievement or tracked weight leaves its columns null.
            val diary = NutritionProgress(
                title = day.workout?.id,
                subtitle = day.currentWeightAchievement?.id,
                progress = day.trackedWeight?.value,
                progressType = day.trackedWeight?.type.toNullableAmountUnit(),
                progressValue = day.nutrition.recommended.calories.value,
                nutritionRecommendedCaloriesType = day.nutrition.recommended.calories.type.toNullableAmountUnit(),
                recommendedCaloriesMin = day.nutrition.recommended.carbs.toMinAmount().value,
                recommendedCaloriesMax = day.nutrition.recommended.carbs.toMaxAmount().value,
                nutritionRecommendedCarbsType = day.nutrition.recommended.carbs.toMinAmount().type.toNullableAmountUnit(),
                recommendedCarbsMin = day.nutrition.recommended.fats.toMinAmount().value,
                recommendedCarbsMax = day.nutrition.recommended.fats.toMaxAmount().value,
                nutritionRecommendedFatsType = day.nutrition.recommended.fats.toMinAmount().type.toNullableAmountUnit(),
                recommendedFatsMin = day.nutrition.recommended.proteins.toMinAmount().value,
                recommendedFatsMax = day.nutrition.recommended.proteins.toMaxAmount().value,
                nutritionRecommendedProteinsType = day.nutrition.recommended.proteins.toMinAmount().type.toNullableAmountUnit(),
                recommendedProteinsMin = day.nutrition.tracked.calories.value,
                nutritionTrackedCaloriesType = day.nutrition.tracked.calories.type.toNullableAmountUnit(),
                trackedCaloriesMin = day.nutrition.tracked.carbs.toMinAmount().value,
                trackedCaloriesMax = day.nutrition.tracked.carbs.toMaxAmount().value,
                nutritionTrackedCarbsType = day.nutrition.tracked.carbs.toMinAmount().type.toNullableAmountUnit(),
                trackedCarbsMin = day.nutrition.tracked.fats.toMinAmount().value,
                trackedCarbsMax = day.nutrition.tracked.fats.toMaxAmount().value,
                nutritionTrackedFatsType = day.nutrition.tracked.fats.toMinAmount().type.toNullableAmountUnit(),
                trackedFatsMin = day.nutrition.tracked.proteins.toMinAmount().value,
                trackedFatsMax = day.nutrition.tracked.proteins.toMaxAmount().value,
                nutritionTrackedProteinsType = day.nutrition.tracked.proteins.toMinAmount().type.toNullableAmountUnit(),
                waterTotal = day.waterTracker.total.value,
                waterTrackerTotalType = day.waterTracker.total.type.toNullableAmountUnit(),
                waterTracked = day.waterTracker.tracked.value,
                waterTrackerTrackedType = day.waterTracker.tracked.type.toNullableAmountUnit(),
            ).apply {
                // Sets the row key to the same ISO date string used by getDiaryDay.
                label = date.toString()
            }
            diaryDao.upsertDiaryEntity(diary)

            // Skipped when the day has no workout.
            day.workout?.let { workoutLocalDataSource.postWorkout(it) }

            // Runs for the same date key before any meal data is written in this transaction.
            diaryDaoV2.fetchItem(date.toString())

            // Sends one MealEntry per meal category, in the order of todayMealCategories; an empty
            // list sends an empty batch.
            diaryDaoV2.sendBatch(
                day.todayMealCategories.map {
                    MealEntry(
                        alteTor = it.dairyAlteTor.toOwnAlteTor(),
                        date = date.toString(),
                    )
                }
            )

            // Unlike the batch above, addRecords gets the category's dairyAlteTor as is, not
            // converted with toOwnAlteTor.
            day.todayMealCategories.forEach { tmc ->
                diaryLocalDataSource.addRecords(
                    date = date.toString(),
                    alteTor = tmc.dairyAlteTor,
                    records = tmc.foods,
                )
            }
        }
    }
}
