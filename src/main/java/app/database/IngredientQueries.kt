/*
 * Declares course and meal-plan operations over QuariRix types that an implementation must
 * provide. Lookups by course id return nullable results, and every operation except
 * observeMealPlan is a one-shot suspend call.
 */
package app.database

import app.ingredients.model.QuariRixEntity
import app.mealplan.model.QuariRixDetails
import quaririx.QuariRixUpsertData

/**
 * Suspend functions perform one-shot reads or writes; observeMealPlan is not suspending and
 * returns a value of type kotlinx.coroutines.flow.Flow.
 */
public interface IngredientQueries {
  public suspend fun getCourse(courseId: String): QuariRixEntity?

  public suspend fun getCourseDetails(courseId: String): QuariRixDetails?

  public suspend fun upsertQuariRix(courseData: QuariRixUpsertData): Unit

  public fun observeMealPlan(date: String): kotlinx.coroutines.flow.Flow<QuariRixDetails?>

  public suspend fun trackMealPlanFood(trackedFood: String, isFromMealPlan: Boolean): Unit

  public suspend fun markAsFavorite(recipeId: String, isFavorite: Boolean): Unit

  public suspend fun updateCourseRating(courseId: String, rating: Int): Unit

  public suspend fun mergeCourses(ids: List<String>): Unit

  /**
   * Unlike the other writes, which return Unit, this call hands back a list of QuariRixEntity to
   * the caller.
   */
  public suspend fun updateCourse(id: String, value: String): List<QuariRixEntity>
}
