/*
 * Reads swap groups for a meal group through two ingredient category relation tables, loads their
 * courses, and upserts SwapQuariRixEntity rows. getSwapGroupsWithSwapCourses runs getSwapGroups,
 * then one getSwapCoursesForGroup query per returned group, inside a transaction so all reads see
 * the same data. observeSwapGroups runs the same selection as a Flow. upsertSwapEntity relies on
 * insertSwapEntity returning -1 for an ignored insert.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.meal.db.MealGroupEntity
import app.meal.db.SwapQuariRixEntity
import app.meal.model.MealWithLabels
import app.meal.model.SwapMealCourses
import kotlinx.coroutines.flow.Flow

/**
 * Queries for swap groups and their courses.
 */
@Dao
public interface SwapCourseDao {
  /**
   * Get the swap groups linked to the given group through the ingredient category relations.
   */
  @Query(
      "SELECT * FROM swap_courses INNER JOIN ingredient_category_young_course_relation ON" +
          " swap_courses.course_id =" +
          " ingredient_category_young_course_relation.swap_course_id WHERE ingredient_category_course_index" +
          " IN (SELECT ingredient_category_course_index FROM ingredient_category_course_relation" +
          " WHERE course_id = :groupId) OR ingredient_and_category_course_index IN" +
          " (SELECT ingredient_and_category_course_index FROM ingredient_and_category_course_relation" +
          " WHERE course_id = :groupId)",
  )
  public suspend fun getSwapGroups(groupId: String): List<MealGroupEntity>

  @Transaction
  public suspend fun getSwapGroupsWithSwapCourses(groupId: String): List<SwapMealCourses> {
    val swapMealGroups = getSwapGroups(groupId)
    return swapMealGroups.map { mealGroupEntity ->
      SwapMealCourses(
          mealGroupEntity,
          getSwapCoursesForGroup(groupId = groupId, id = mealGroupEntity.id),
      )
    }
  }

  /**
   * Observe the swap groups linked to the given group through the ingredient category relations.
   */
  @Query(
      "SELECT * FROM swap_courses INNER JOIN ingredient_category_young_course_relation ON" +
          " swap_courses.course_id =" +
          " ingredient_category_young_course_relation.swap_course_id WHERE ingredient_category_course_index" +
          " IN (SELECT ingredient_category_course_index FROM ingredient_category_course_relation" +
          " WHERE course_id = :groupId) OR ingredient_and_category_course_index IN" +
          " (SELECT ingredient_and_category_course_index FROM ingredient_and_category_course_relation" +
          " WHERE course_id = :groupId)",
  )
  /**
   * Same SQL as getSwapGroups, but mapped to MealWithLabels and emitted again whenever the queried
   * tables change.
   */
  public fun observeSwapGroups(groupId: String): Flow<List<MealWithLabels>>

  @Query(
      "SELECT * FROM swap_courses WHERE course_id = :id",
  )
  /**
   * Returns a list because the filter is on course_id; no match gives an empty list.
   */
  public suspend fun getSwapGroupById(id: String): List<MealWithLabels>

  /**
   * Get the courses of the given group without the given meal, the preferred ones first.
   */
  @Query(
      "SELECT * FROM courses" +
          " INNER JOIN courses_swap_course_relation ON courses.meal_id = courses_swap_course_relation.meal_id" +
          " WHERE courses_swap_course_relation.course_id = :groupId AND courses_swap_course_relation.meal_id" +
          " IS NOT :id ORDER BY courses_swap_course_relation.preferred DESC",
  )
  /**
   * IS NOT, unlike !=, also keeps rows whose meal_id is NULL.
   */
  public suspend fun getSwapCoursesForGroup(groupId: String, id: String): List<MealWithLabels>

  @Transaction
  public suspend fun upsertSwapEntity(course: SwapQuariRixEntity) {
    // insertSwapEntity returns -1 when the IGNORE strategy skipped a conflicting row, so only then
    // is the existing row updated; @Transaction keeps the two steps together.
    val id = insertSwapEntity(course)
    if (id == -1L) {
      updateSwapEntity(course)
    }
  }

  /**
   * IGNORE makes a conflicting insert return -1 instead of throwing, which upsertSwapEntity
   * checks.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  public suspend fun insertSwapEntity(swapCourse: SwapQuariRixEntity): Long

  @Update
  public suspend fun updateSwapEntity(swapCourse: SwapQuariRixEntity)
}
