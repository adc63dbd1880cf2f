/*
 * Room data access interface for meal plan days and the courses linked to them. Days live in
 * favorite_meal_course_entity and are selected or deleted by the calendar date of schedule_at.
 * Courses are linked through a relation table keyed by day id.
 */
package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.ingredients.model.Ingredient
import app.meal.ids.ExerciseRelation
import app.meal.ids.IngredientCategoryRelation
import app.meal.ids.IngredientFavoriteRelation

@Dao
interface FavoriteMealsQueries {
    @Query("SELECT * FROM favorite_meal_course_entity")
    suspend fun getMealPlanDays()

    @Insert
    suspend fun insertMealPlanDay(relation: ExerciseRelation)

    /**
     * date() reduces schedule_at to its day, so :date must use SQLite's year-month-day text form,
     * and any time of day on that date matches.
     */
    @Query("SELECT * FROM favorite_meal_course_entity where date(schedule_at) = :date")
    suspend fun getMealPlanByDate(date: String)

    /**
     * Removes every entry scheduled on that day, not just one.
     */
    @Query("DELETE FROM favorite_meal_course_entity where date(schedule_at) = :date")
    suspend fun deleteMealPlanDay(date: String)

    /**
     * Only id and course_id are selected, so Room fills just those columns of Ingredient, and the
     * result is null when no relation row has this day id.
     */
    @Query("SELECT id, course_id FROM favorite_meal_course_entity_to_favorite_meal_course_relation WHERE favorite_meal_course_entity_id = :id")
    suspend fun getMealPlanCourses(id: String): Ingredient?

    @Insert
    suspend fun insertMealPlanCourse(course: IngredientFavoriteRelation)

    @Insert
    suspend fun insertMealPlanCourses(course: ArrayList<Ingredient>)

    @Insert
    suspend fun insertMealPlanCourseDetails(details: Ingredient)

    @Insert
    suspend fun insertMealPlanMeal(course: IngredientCategoryRelation)

    @Update
    suspend fun updateMealPlanCourseDetails(details: Ingredient)
}
