/*
 * Declares the data-access contract for meals, eating groups, meal groups and meal labels. It
 * offers two Flow observers, suspend reads and writes, and four plain inserts for id-link
 * entities. Three default methods build an upsert from an insert and update pair. Each runs the
 * insert first and falls back to the update only when the insert returns -1, so every insert
 * method used this way must report a conflicted row with exactly that value.
 */
package app.database

import app.ids.CourseMealGroupIds
import app.ids.CourseSwapCourseIds
import app.ids.FavoriteCourseMealLabelIds
import app.ids.MealSwapCourseGroupIds
import app.ids.SwapCourseMealLabelIds
import app.meal.db.MealGroupEntity
import app.meal.db.MealLabelEntity
import app.ingredients.model.Meal
import app.ingredients.model.ProfileEntity
import app.ingredients.model.RecipeDescriptor
import app.mealplan.model.EatingGroupMeals
import kotlinx.coroutines.flow.Flow

interface MealDao {
    fun observeMeals(): Flow<List<EatingGroupMeals>>

    suspend fun insertMeal(meal: Meal): Long

    fun observeCourses(): Flow<List<ProfileEntity>>

    // Inserts the group; when the insert is ignored (-1), the existing row is updated instead
    suspend fun upsertEatingGroup(
        meal: RecipeDescriptor
    ) {
        // The named argument passes meal as insertEatingGroup's eatingGroup; any id other than -1,
        // including 0, counts as a successful insert and skips the update.
        val id = insertEatingGroup(eatingGroup = meal)

        if (id == -1L) {
            // The Int row count returned by updateEatingGroup is not used; the method returns Unit
            // whether or not a row changed.
            updateEatingGroup(meal)
        }
    }

    suspend fun getMealById(id: String): Meal?

    suspend fun insertEatingGroup(eatingGroup: RecipeDescriptor): Long

    suspend fun updateEatingGroup(eatingGroup: RecipeDescriptor): Int

    suspend fun deleteMealById(id: String)

    suspend fun getMeals(): List<Meal>

    suspend fun getEatingGroups(): List<RecipeDescriptor>

    suspend fun deleteMeals()

    suspend fun insertMeals(meals: ArrayList<Meal>)

    suspend fun updateMeal(meal: Meal)

    /**
     * These four link inserts are declared without suspend, unlike insertSwapCourseMealLabelIds,
     * so callers use them as ordinary functions rather than from a coroutine.
     */
    fun insertCourseMealGroupIds(entity: CourseMealGroupIds)

    fun insertCourseSwapCourseIds(entity: CourseSwapCourseIds)

    fun insertFavoriteCourseMealLabelIds(entity: FavoriteCourseMealLabelIds)

    fun insertMealSwapCourseGroupIds(entity: MealSwapCourseGroupIds)

    suspend fun insertSwapCourseMealLabelIds(entity: SwapCourseMealLabelIds)

    suspend fun insertMealGroup(group: MealGroupEntity): Long

    suspend fun updateMealGroup(group: MealGroupEntity): Int

    // Inserts the group; when the insert is ignored (-1), the existing row is updated instead
    suspend fun updateMealPlan(mealPlan: MealGroupEntity) {
        // This keeps the same insert-then-update order as upsertEatingGroup, so a new row is
        // always written by the insert and never by the update.
        if (insertMealGroup(mealPlan) == -1L) {
            updateMealGroup(mealPlan)
        }
    }

    suspend fun insertMealLabel(label: MealLabelEntity): Long

    suspend fun updateMealLabel(label: MealLabelEntity): Int

    // Inserts the label; when the insert is ignored (-1), the existing row is updated instead
    suspend fun upsertDayTracking(day: MealLabelEntity) {
        // The label update's returned row count is ignored here as well, so the method reports
        // nothing about whether an existing row changed.
        if (insertMealLabel(day) == -1L) {
            updateMealLabel(day)
        }
    }
}
