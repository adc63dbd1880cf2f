/*
 * Builds a DiaryContent for one day from a MealPlanDiaryState. map parses the diary label as the
 * date, passes workout, achievement and tracked-food conversion to the injected mappers, and
 * creates every amount through unitSystemManager. Nutrition values are built as a recommended and
 * a tracked set, and buildWeightRange picks a single amount or a range for each macro. The mapper
 * keeps no state of its own, so one instance can map any number of states.
 */
package app.diary.mapper

import nutrition.AmountType
import mapping.Mapper
import app.diary.model.DiaryContent
import app.mapper3.AchievementEntityMapper
import app.mapper3.WorkoutMapper2
import app.mealplan.diary.MealPlanDiaryState
import app.model3.ValueRange
import app.model5.Amount
import app.units2.UnitSystem
import app.tracker.mapper.TrackedFoodEntityMapper
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import db.NutritionData
import units.UnitSystemManager
import app.data.mapper.toAmountUnit
import java.time.LocalDate

class DiaryDayMapper(
    private val workoutMapper: WorkoutMapper2,
    private val achievementMapper: AchievementEntityMapper,
    private val unitSystemManager: UnitSystemManager,
    private val trackedFoodRecordMapper: TrackedFoodEntityMapper,
) : Mapper<MealPlanDiaryState, DiaryContent>() {

    override fun map(from: MealPlanDiaryState): DiaryContent {
        // LocalDate.parse expects ISO-8601 text in the form yyyy-MM-dd; any other label makes it
        // throw DateTimeParseException.
        val date = LocalDate.parse(from.diary.label)
        // Workout and achievement stay null when their source state is absent, so the mappers are
        // only ever called with non-null input.
        val workout = from.mealPlanSettings?.let { workoutMapper.toWorkoutDomain(it) }
        val achievement = from.mealPlanState?.let { achievementMapper.mapAchievementEntity(it) }
        // Water amounts are always created in the metric unit system, while the other amounts here
        // pass null as the unit system.
        val water = DiaryContent.Water(
            available = unitSystemManager.createAmount(
                from.diary.waterTotal,
                from.diary.waterTrackerTotalType.toAmountUnit(),
                UnitSystem.Metric,
            ),
            current = unitSystemManager.createAmount(
                from.diary.waterTracked,
                from.diary.waterTrackerTrackedType.toAmountUnit(),
                UnitSystem.Metric,
            )
        )

        // Progress is null when the diary has none; when it is present, progressType must be
        // non-null or the !! throws NullPointerException.
        val progress = from.diary.progress?.let {
            unitSystemManager.createAmount(
                it,
                from.diary.progressType!!.toAmountUnit(),
                null,
            )
        }
        // Each macro goes through buildWeightRange, so equal bounds give one amount and different
        // bounds give a range.
        val recommended = NutritionData.NutritionValues(
            calories = unitSystemManager.createAmount(
                from.diary.progressValue,
                from.diary.nutritionRecommendedCaloriesType.toAmountUnit(),
                null,
            ),
            carbs = buildWeightRange(
                min = from.diary.recommendedCaloriesMin,
                max = from.diary.recommendedCaloriesMax,
                type = from.diary.nutritionRecommendedCarbsType,
            ),
            fat = buildWeightRange(
                min = from.diary.recommendedCarbsMin,
                max = from.diary.recommendedCarbsMax,
                type = from.diary.nutritionRecommendedFatsType,
            ),
            protein = buildWeightRange(
                min = from.diary.recommendedFatsMin,
                max = from.diary.recommendedFatsMax,
                type = from.diary.nutritionRecommendedProteinsType,
            )
        )
        val tracked = NutritionData.NutritionValues(
            calories = unitSystemManager.createAmount(
                from.diary.recommendedProteinsMin,
                from.diary.nutritionTrackedCaloriesType.toAmountUnit(),
                null,
            ),
            carbs = buildWeightRange(
                min = from.diary.trackedCaloriesMin,
                max = from.diary.trackedCaloriesMax,
                type = from.diary.nutritionTrackedCarbsType,
            ),
            fat = buildWeightRange(
                min = from.diary.trackedCarbsMin,
                max = from.diary.trackedCarbsMax,
                type = from.diary.nutritionTrackedFatsType,
            ),
            protein = buildWeightRange(
                min = from.diary.trackedFatsMin,
                max = from.diary.trackedFatsMax,
                type = from.diary.nutritionTrackedProteinsType,
            ),
        )

        val nutrition = NutritionData.Nutrition(
            recommended = recommended,
            tracked = tracked,
        )

        // Every day must carry a date, because both lambdas use !!. Records tagged Unknown are
        // dropped. groupBy keeps the remaining records in their original order under each key, and
        // a group with no records gets no key.
        val trackedFoods = from.days
            .filter { it.date!!.diaryAlteTor != AlteTor.Unknown }
            .groupBy(
                { it.date!!.diaryAlteTor },
                { trackedFoodRecordMapper.map(it) },
            )

        // The first entry for the settings' workout decides completion; if no entry matches, the
        // day counts as not completed.
        val workoutEntry = from.entries.find { it.workoutId == from.mealPlanSettings?.workout?.id }
        val isCompleted = workoutEntry?.completed ?: false

        return DiaryContent(
            date = date,
            workout = workout,
            achievement = achievement,
            nutrition = nutrition,
            water = water,
            progress = progress,
            trackedFoods = trackedFoods,
            isWorkoutCompleted = isCompleted
        )
    }

    /**
     * Compares the bounds with exact float equality: min 50 and max 50 give Single(50), while min
     * 40 and max 60 give Range(40, 60). Every amount uses the type's amount unit and a null unit
     * system.
     */
    private fun buildWeightRange(min: Float, max: Float, type: AmountType): ValueRange<Amount> {
        return if (min == max) {
            ValueRange.Single(unitSystemManager.createAmount(min, type.toAmountUnit(), null))
        } else {
            ValueRange.Range(
                min = unitSystemManager.createAmount(min, type.toAmountUnit(), null),
                max = unitSystemManager.createAmount(max, type.toAmountUnit(), null)
            )
        }
    }
}
