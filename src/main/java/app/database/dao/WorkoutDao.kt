package app.database.dao

import app.ids.ArticleCategoryIds
import app.ids.DayMealIndex
import app.ids.ExerciseSupersetIds
import app.ids.ExerciseWorkoutSetIds
import app.ids.ServingTrackerFoodIds
import app.ids.WorkoutEquipmentIds
import app.ids.WorkoutPropertyIds
import app.ids.WorkoutSetWorkoutIds
import app.mealplan.model.MealRestrictionRef

/**
 * Each insert links two ids in a relation table; the matching delete clears all links for one id
 * so a set can be rewritten by delete then insert.
 */
interface WorkoutDao {

    suspend fun insertWorkoutEquipment(ids: WorkoutEquipmentIds)

    suspend fun insertServingTrackerFood(ids: ServingTrackerFoodIds)

    suspend fun insertArticleCategory(ids: ArticleCategoryIds)

    suspend fun deleteExerciseSupersets(id: String)

    suspend fun deleteWorkoutSetWorkoutsByWorkoutId(id: String)

    suspend fun deleteArticleCategories(id: String)

    suspend fun insertWorkoutSetWorkout(ids: WorkoutSetWorkoutIds)

    suspend fun insertMealRestriction(ref: MealRestrictionRef)

    suspend fun deleteDayMeals(id: String)

    suspend fun insertExerciseWorkoutSet(ids: ExerciseWorkoutSetIds)

    suspend fun deleteServingTrackerFoods(id: String)

    suspend fun deleteExerciseWorkoutSets(id: String)

    suspend fun deleteWorkoutSetWorkoutsByWorkoutSetId(id: String)

    /**
     * Takes no id, so it clears every meal restriction row rather than those of one owner.
     */
    suspend fun deleteMealRestrictions()

    suspend fun insertExerciseSuperset(ids: ExerciseSupersetIds)

    suspend fun deleteWorkoutProperties(id: String)

    suspend fun insertWorkoutProperty(ids: WorkoutPropertyIds)

    suspend fun insertDayMeal(ids: DayMealIndex)
}
