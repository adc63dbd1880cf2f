/*
 * Routes one callable through several unrelated jobs chosen by the integer kind. Most kinds
 * receive a SQLite connection as input and pass the entity held in arg to an insert or update
 * adapter on the DAO held in owner. Other kinds fill a keyed map through a recipe DAO, report a
 * fasting-end edit, read a full diary record for one date, or forward a recipe image click. owner
 * and arg are fixed at construction and cast on each call, so a wrong pairing fails with
 * ClassCastException only when invoked.
 */
package app.database.dao

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import app.compound.WorkoutCompound
import app.ids.WorkoutEquipmentIds
import app.journal.Achievement
import app.tracker.model.NutritionProgress
import app.tracker.model.TrackerFoodEntity
import app.model.entity.LessonChangingEntity
import app.mealplan.diary.MealPlanDay
import app.mealplan.diary.MealPlanDiaryState
import app.fasting.edit.SolriNexEditAction
import app.fasting.label.FastingWindowLabelState
import app.ui.binding.RecipeItemBinding
import ui.swap.search.SwapSearchResultItemEpoxyModel
import diary.DiaryCompoundWithMeals
import diary.MealEntry
import workout.WorkoutDate
import com.veltelio.uniwell.presentation.fasting.historyEditRecord.fragment.SolriNexEditRecordEventAdapter
import app.callbacks6.TrackerFoodDaoImpl
import learn.dao.LearnDaoImpl
import app.database.CustomRecipeDaoImpl
import app.mealplan.model.CustomRecipeDraft
import app.database.MealDao_Impl
import app.tracker.dao.DiaryDao
import app.ids.SwapCourseMealLabelIds

/**
 * kind selects the branch in invoke, and owner and arg carry the objects that branch casts them
 * to. For example, kind 0 needs a RelationDaoImpl and a WorkoutEquipmentIds, while kind 6 needs a
 * date String and a DiaryDao.
 */
class ConnectionLambda3(
    val kind: Int,
    val owner: Any,
    val arg: Any,
) : (Any?) -> Any? {

    /**
     * Returns Unit from every effect-only branch, and for kind 6 either a DiaryCompoundWithMeals
     * or null, so callers of kind 6 must cast the result. Any kind other than 0 to 6 takes the
     * final branch.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Inserts the equipment-to-workout link on the caller-supplied connection using
                // the DAO's insert adapter.
                val connection = input as SQLiteConnection
                val dao = owner as RelationDaoImpl
                val relation = arg as WorkoutEquipmentIds
                dao.equipmentToWorkoutAdapter.insert(connection, relation)
                return Unit
            }
            1 -> {
                val connection = input as SQLiteConnection
                // The adapter's handle call binds the entity and runs its update statement on this
                // connection.
                val dao = owner as TrackerFoodDaoImpl
                val entity = arg as TrackerFoodEntity
                dao.trackerFoodUpdateAdapter.handle(connection, entity)
                return Unit
            }
            2 -> {
                val connection = input as SQLiteConnection
                // Same pattern as kind 1, for a lesson entity and the learn DAO's update adapter.
                val dao = owner as LearnDaoImpl
                val entity = arg as LessonChangingEntity
                dao.__updateAdapterOfLessonChangingEntity.handle(connection, entity)
                return Unit
            }
            3 -> {
                // Here the roles swap: input is the keyed map and arg is the connection, and both
                // go to loadEatingGroupRecipes. The branch itself returns only Unit.
                val map = input as ArrayMap<String, MutableList<CustomRecipeDraft>>
                val dao = owner as CustomRecipeDaoImpl
                val connection = arg as SQLiteConnection
                dao.loadEatingGroupRecipes(connection, map)
                return Unit
            }
            4 -> {
                // Inserts the swap-course to meal-label link through the meal DAO's insert adapter
                // on the given connection.
                val connection = input as SQLiteConnection
                val dao = owner as MealDao_Impl
                val relation = arg as SwapCourseMealLabelIds
                dao.swapCourseToMealLabelInsertAdapter.insert(connection, relation)
                return Unit
            }
            5 -> {
                // input is ignored here. owner is the event handler, and arg is the label state
                // whose payload end is wrapped in an OnEditFastingEndClicked action and passed to
                // it.
                val onEvent = owner as SolriNexEditRecordEventAdapter
                val windowState = arg as FastingWindowLabelState
                onEvent.invoke(SolriNexEditAction.OnEditFastingEndClicked(windowState.payload.end))
                return Unit
            }
            6 -> {
                // Loads the diary row for one date together with its related meals, workout,
                // achievement, meal-plan days and workout dates. owner holds the date and arg the
                // DiaryDao, whose loaders and toMeasureUnit converter are used.
                val connection = input as SQLiteConnection
                val date = owner as String
                val dao = arg as DiaryDao
                // The statement is prepared outside try, so a failure in prepare leaves nothing to
                // close. From here on, the finally block closes it on every path.
                val statement =
                    connection.prepare("SELECT * FROM diary WHERE date=?")
                return try {
                    // The date is bound once and stays bound across the reset below, so the second
                    // pass re-runs the same query.
                    statement.bindText(1, date)

                    // Columns are found by name rather than by position. getColumnIndexOrThrow
                    // throws if the result lacks any of these columns, before any row is read.
                    val workoutIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "workout_id")
                    val achievementIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "achievement_id")
                    val trackedWeightAmountIndex = androidx.room.util.getColumnIndexOrThrow(statement, "tracked_weight_amount")
                    val trackedWeightAmountTypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "tracked_weight_amount_type")
                    val nutritionRecommendedCaloriesIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_recommended_calories")
                    val nutritionRecommendedCaloriesTypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_recommended_calories_type")
                    val nutritionRecommendedCarbsMinIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_recommended_carbs_min")
                    val nutritionRecommendedCarbsMaxIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_recommended_carbs_max")
                    val nutritionRecommendedCarbsTypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_recommended_carbs_type")
                    val nutritionRecommendedFatsMinIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_recommended_fats_min")
                    val nutritionRecommendedFatsMaxIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_recommended_fats_max")
                    val nutritionRecommendedFatsTypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_recommended_fats_type")
                    val nutritionRecommendedProteinsMinIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_recommended_proteins_min")
                    val nutritionRecommendedProteinsMaxIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_recommended_proteins_max")
                    val nutritionRecommendedProteinsTypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_recommended_proteins_type")
                    val nutritionTrackedCaloriesIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_tracked_calories")
                    val nutritionTrackedCaloriesTypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_tracked_calories_type")
                    val nutritionTrackedCarbsMinIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_tracked_carbs_min")
                    val nutritionTrackedCarbsMaxIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_tracked_carbs_max")
                    val nutritionTrackedCarbsTypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_tracked_carbs_type")
                    val nutritionTrackedFatsMinIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_tracked_fats_min")
                    val nutritionTrackedFatsMaxIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_tracked_fats_max")
                    val nutritionTrackedFatsTypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_tracked_fats_type")
                    val nutritionTrackedProteinsMinIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_tracked_proteins_min")
                    val nutritionTrackedProteinsMaxIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_tracked_proteins_max")
                    val nutritionTrackedProteinsTypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "nutrition_tracked_proteins_type")
                    val waterTrackerTotalIndex = androidx.room.util.getColumnIndexOrThrow(statement, "water_tracker_total")
                    val waterTrackerTotalTypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "water_tracker_total_type")
                    val waterTrackerTrackedIndex = androidx.room.util.getColumnIndexOrThrow(statement, "water_tracker_tracked")
                    val waterTrackerTrackedTypeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "water_tracker_tracked_type")
                    val dateIndex = androidx.room.util.getColumnIndexOrThrow(statement, "date")

                    // First pass collects the keys of all related rows, which are then loaded in bulk.
                    val mealsByDate = ArrayMap<String, MutableList<MealEntry>>()
                    val workoutMap = ArrayMap<String, WorkoutCompound?>()
                    val achievementMap = ArrayMap<String, Achievement?>()
                    val mealPlanDaysByDate = ArrayMap<String, MutableList<MealPlanDay>>()
                    val workoutDatesByDate = ArrayMap<String, MutableList<WorkoutDate>>()
                    // For every row, the date becomes a key with an empty list in the three list
                    // maps, and non-null workout and achievement ids become keys mapped to null.
                    // Example: two rows for date d with workout ids w1 and w2 give workoutMap {w1:
                    // null, w2: null} and one empty list under d in each list map.
                    while (statement.step()) {
                        val dateKey = statement.getText(dateIndex)
                        // The containsKey check keeps the existing list when a date repeats,
                        // rather than replacing it.
                        if (!mealsByDate.containsKey(dateKey)) {
                            mealsByDate[dateKey] = ArrayList()
                        }
                        // A null id adds no key, so the loaders never receive a null key.
                        val workoutKey = if (statement.isNull(workoutIdIndex)) null else statement.getText(workoutIdIndex)
                        if (workoutKey != null) {
                            workoutMap[workoutKey] = null
                        }
                        val achievementKey = if (statement.isNull(achievementIdIndex)) null else statement.getText(achievementIdIndex)
                        if (achievementKey != null) {
                            achievementMap[achievementKey] = null
                        }
                        // The meal-plan and workout-date maps are keyed by the same date column as
                        // the meals map, which is read again for each.
                        val mealPlanKey = statement.getText(dateIndex)
                        if (!mealPlanDaysByDate.containsKey(mealPlanKey)) {
                            mealPlanDaysByDate[mealPlanKey] = ArrayList()
                        }
                        val workoutDateKey = statement.getText(dateIndex)
                        if (!workoutDatesByDate.containsKey(workoutDateKey)) {
                            workoutDatesByDate[workoutDateKey] = ArrayList()
                        }
                    }
                    // Rewinds the statement so that the first row can be stepped again after the
                    // loaders have run. The statement stays open while they use the same
                    // connection.
                    statement.reset()

                    // Each loader gets the connection and one key map. The lookups further down
                    // read their entries from these same maps once the calls return.
                    dao.loadMealCategories(connection, mealsByDate)
                    dao.loadWorkouts(connection, workoutMap)
                    dao.loadAchievements(connection, achievementMap)
                    dao.loadFoodRecords(connection, mealPlanDaysByDate)
                    dao.loadWorkoutCompletes(connection, workoutDatesByDate)

                    // Only the first row becomes the result. Any further rows contributed keys in
                    // the first pass but are not turned into objects.
                    if (statement.step()) {
                        val workoutId = if (statement.isNull(workoutIdIndex)) null else statement.getText(workoutIdIndex)
                        val achievementId = if (statement.isNull(achievementIdIndex)) null else statement.getText(achievementIdIndex)
                        // Only the two ids and the tracked weight pair are read as nullable, and a
                        // null there gives a Kotlin null instead of a converted value. Stored
                        // doubles are narrowed to Float.
                        val trackedWeightAmount = if (statement.isNull(trackedWeightAmountIndex)) null else statement.getDouble(trackedWeightAmountIndex).toFloat()
                        val trackedWeightAmountType = if (statement.isNull(trackedWeightAmountTypeIndex)) null else DiaryDao.toMeasureUnit(statement.getText(trackedWeightAmountTypeIndex))
                        // The remaining columns are read without a null check. Each unit column
                        // passes through DiaryDao.toMeasureUnit.
                        val nutritionRecommendedCalories = statement.getDouble(nutritionRecommendedCaloriesIndex).toFloat()
                        val nutritionRecommendedCaloriesType = DiaryDao.toMeasureUnit(statement.getText(nutritionRecommendedCaloriesTypeIndex))
                        val nutritionRecommendedCarbsMin = statement.getDouble(nutritionRecommendedCarbsMinIndex).toFloat()
                        val nutritionRecommendedCarbsMax = statement.getDouble(nutritionRecommendedCarbsMaxIndex).toFloat()
                        val nutritionRecommendedCarbsType = DiaryDao.toMeasureUnit(statement.getText(nutritionRecommendedCarbsTypeIndex))
                        val nutritionRecommendedFatsMin = statement.getDouble(nutritionRecommendedFatsMinIndex).toFloat()
                        val nutritionRecommendedFatsMax = statement.getDouble(nutritionRecommendedFatsMaxIndex).toFloat()
                        val nutritionRecommendedFatsType = DiaryDao.toMeasureUnit(statement.getText(nutritionRecommendedFatsTypeIndex))
                        val nutritionRecommendedProteinsMin = statement.getDouble(nutritionRecommendedProteinsMinIndex).toFloat()
                        val nutritionRecommendedProteinsMax = statement.getDouble(nutritionRecommendedProteinsMaxIndex).toFloat()
                        val nutritionRecommendedProteinsType = DiaryDao.toMeasureUnit(statement.getText(nutritionRecommendedProteinsTypeIndex))
                        val nutritionTrackedCalories = statement.getDouble(nutritionTrackedCaloriesIndex).toFloat()
                        val nutritionTrackedCaloriesType = DiaryDao.toMeasureUnit(statement.getText(nutritionTrackedCaloriesTypeIndex))
                        val nutritionTrackedCarbsMin = statement.getDouble(nutritionTrackedCarbsMinIndex).toFloat()
                        val nutritionTrackedCarbsMax = statement.getDouble(nutritionTrackedCarbsMaxIndex).toFloat()
                        val nutritionTrackedCarbsType = DiaryDao.toMeasureUnit(statement.getText(nutritionTrackedCarbsTypeIndex))
                        val nutritionTrackedFatsMin = statement.getDouble(nutritionTrackedFatsMinIndex).toFloat()
                        val nutritionTrackedFatsMax = statement.getDouble(nutritionTrackedFatsMaxIndex).toFloat()
                        val nutritionTrackedFatsType = DiaryDao.toMeasureUnit(statement.getText(nutritionTrackedFatsTypeIndex))
                        val nutritionTrackedProteinsMin = statement.getDouble(nutritionTrackedProteinsMinIndex).toFloat()
                        val nutritionTrackedProteinsMax = statement.getDouble(nutritionTrackedProteinsMaxIndex).toFloat()
                        val nutritionTrackedProteinsType = DiaryDao.toMeasureUnit(statement.getText(nutritionTrackedProteinsTypeIndex))
                        val waterTrackerTotal = statement.getDouble(waterTrackerTotalIndex).toFloat()
                        val waterTrackerTotalType = DiaryDao.toMeasureUnit(statement.getText(waterTrackerTotalTypeIndex))
                        val waterTrackerTracked = statement.getDouble(waterTrackerTrackedIndex).toFloat()
                        val waterTrackerTrackedType = DiaryDao.toMeasureUnit(statement.getText(waterTrackerTrackedTypeIndex))

                        // The thirty values are positional and must stay in exactly the order the
                        // constructor declares them.
                        val progress =
                            NutritionProgress(
                                workoutId, achievementId, trackedWeightAmount,
                                trackedWeightAmountType, nutritionRecommendedCalories,
                                nutritionRecommendedCaloriesType, nutritionRecommendedCarbsMin,
                                nutritionRecommendedCarbsMax, nutritionRecommendedCarbsType,
                                nutritionRecommendedFatsMin, nutritionRecommendedFatsMax,
                                nutritionRecommendedFatsType, nutritionRecommendedProteinsMin,
                                nutritionRecommendedProteinsMax, nutritionRecommendedProteinsType,
                                nutritionTrackedCalories, nutritionTrackedCaloriesType,
                                nutritionTrackedCarbsMin, nutritionTrackedCarbsMax,
                                nutritionTrackedCarbsType, nutritionTrackedFatsMin,
                                nutritionTrackedFatsMax, nutritionTrackedFatsType,
                                nutritionTrackedProteinsMin, nutritionTrackedProteinsMax,
                                nutritionTrackedProteinsType, waterTrackerTotal,
                                waterTrackerTotalType, waterTrackerTracked, waterTrackerTrackedType,
                            )
                        // The date is not a constructor argument; it is set afterwards through
                        // label.
                        val date = statement.getText(dateIndex)
                        progress.label = date
                        // A missing id gives null. A present id gives whatever the loader left
                        // under it, which is still null if nothing was stored for that key.
                        val workoutCompound = if (workoutId != null) workoutMap[workoutId] else null
                        val achievement = if (achievementId != null) achievementMap[achievementId] else null
                        // getValue cannot miss here: the first pass put this row's date into both
                        // maps, and the statement now sits on that same first row.
                        val mealPlanDays = mealPlanDaysByDate.getValue(statement.getText(dateIndex))
                        val workoutDates = workoutDatesByDate.getValue(statement.getText(dateIndex))

                        // The workout compound goes into mealPlanSettings, the achievement into
                        // mealPlanState, the meal-plan days into days and the workout dates into
                        // entries.
                        val diaryState =MealPlanDiaryState()
                        diaryState.diary =progress
                        diaryState.mealPlanSettings=workoutCompound
                        diaryState.mealPlanState=achievement
                        diaryState.days=mealPlanDays
                        diaryState.entries=workoutDates
                        // Pairs the state with the meals list for the same date. This object is
                        // the try block's value and therefore the branch's return.
                        val mealEntries = mealsByDate.getValue(statement.getText(dateIndex))
                        DiaryCompoundWithMeals(
                            diaryState,
                            mealEntries
                        )
                    } else {
                        // No diary row matched the date. The loaders above have still run, with
                        // empty maps.
                        null
                    }

                } finally {
                    // Runs on the success, null and exception paths alike.
                    statement.close()
                }
            }
            else -> {
                // input is ignored here, and the model's click listener receives the binding's
                // image view. When no listener is set, the safe call does nothing.
                val model = owner as SwapSearchResultItemEpoxyModel
                val binding = arg as RecipeItemBinding
                model.actionListener?.invoke(binding.imageView)
                return Unit
            }
        }
    }
}
