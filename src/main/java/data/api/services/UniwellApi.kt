/*
 * Declares the meal-plan, course, recipe, favorite and meal-swap calls, and extends
 * ScheduleRepository. Suspend fetch and update calls mostly answer Any? or Serializable, while the
 * get calls return Flow streams of typed models such as DayMealPlan, FavoriteMeal and EatingGroup.
 * getDayMealPlans is the one get call that returns a plain List instead of a Flow.
 */
package data.api.services

import app.meal.DayMealPlan
import app.model2.OptionalFields
import schedule.repository.ScheduleRepository
import app.meal.QuariRixDetails
import app.meal.CustomRecipeDetails
import app.meal.CustomRecipeMeal
import app.model2.EatingGroup
import app.meal.FavoriteQuariRixDetails
import app.meal.FavoriteMeal
import app.meal.MealPlan
import app.model5.QuariRix
import app.meal.SwapMealGroupsWithFavorite
import kotlinx.coroutines.flow.Flow
import java.io.Serializable
import java.time.LocalDate

/**
 * Because it extends ScheduleRepository, an implementation must also supply that interface's
 * members.
 */
interface UniwellApi : ScheduleRepository {
    /**
     * fetchMealPlan, fetchSwapHistory, fetchSwapMealGroups and fetchCustomRecipes answer only
     * Serializable, so callers must cast the result to use it.
     */
    suspend fun fetchMealPlan(): Serializable

    /**
     * ingredients and steps are star-projected ArrayLists, so their element types are not checked
     * at compile time.
     */
    suspend fun saveCustomRecipe(
        id: String,
        name: String,
        description: String,
        ingredients: ArrayList<*>,
        steps: ArrayList<*>
    ): Any?

    suspend fun fetchEatingGroups(): Any?

    suspend fun fetchAllSwapWithGroups(mealId: String): Any?

    suspend fun fetchFavoriteMeals(): Any?

    suspend fun fetchRecipesPage(
        query: String,
        filter: String,
        page: Int,
        limit: Int
    ): Any?

    suspend fun deleteCustomRecipe(recipeId: String): Any?

    suspend fun fetchFavoritesPage(
        query: String,
        filter: String,
        page: Int,
        limit: Int
    ): Any?

    suspend fun fetchCourses(): Any?

    suspend fun fetchCourse(courseId: String): Any?

    suspend fun fetchMealsForDay(courseId: String): QuariRix

    /**
     * fetchMealsForDay and fetchMeasurements take a course id and answer QuariRix and
     * QuariRixDetails directly, unlike the Any? from fetchCourse.
     */
    suspend fun fetchMeasurements(courseId: String): QuariRixDetails

    suspend fun fetchSwapHistory(): Serializable

    suspend fun addFavoriteMeal(mealId: String): Any?

    suspend fun removeFavoriteMeal(mealId: String): Any?

    fun getCustomRecipeMeals(): Flow<List<CustomRecipeMeal>>

    fun getFavoriteMeals(): Flow<List<FavoriteMeal>>

    fun getEatingGroups(): Flow<List<EatingGroup>>

    /**
     * getCourseDetails and getCustomRecipeDetails emit nullable values, so collectors must handle
     * null; getFavoriteCourseDetails emits only non-null values.
     */
    fun getCourseDetails(courseId: String): Flow<QuariRixDetails?>

    fun getCustomRecipeDetails(recipeId: String): Flow<CustomRecipeDetails?>

    fun getMealPlanDays(): Flow<List<DayMealPlan>>

    suspend fun changePortion(mealId: String, portion: Int): Any?

    suspend fun swapByDays(mealId: String, newMealId: String, days: List<*>): Any?

    fun getSwapMealGroups(mealId: String): Flow<SwapMealGroupsWithFavorite>

    suspend fun recalculate(force: Boolean): Any?

    suspend fun fetchMeal(mealId: String): Any?

    fun getFavoriteCourseDetails(courseId: String): Flow<FavoriteQuariRixDetails>

    /**
     * Takes a single date, while getDayMealPlans and getMealPlan take a start date and an end
     * date.
     */
    suspend fun fetchMealPlanDay(date: LocalDate): Any?

    suspend fun fetchCustomRecipe(recipeId: String): Any?

    fun getDayMealPlans(startDate: LocalDate, endDate: LocalDate): List<DayMealPlan>

    /**
     * Streams MealPlan lists, while getDayMealPlans answers its list once, with no suspend and no
     * Flow.
     */
    fun getMealPlan(startDate: LocalDate, endDate: LocalDate): Flow<List<MealPlan>>

    suspend fun fetchFavoriteCourse(courseId: String): Any?

    suspend fun fetchSwapMealGroups(mealId: String): Serializable

    /**
     * groups is a star-projected List, so any element type compiles.
     */
    suspend fun updateEatingGroups(groups: List<*>): Any?

    suspend fun setMealEaten(mealId: String, eaten: Boolean): Any?

    suspend fun fetchCustomRecipes(): Serializable

    /**
     * Takes no days list, unlike swapByDays, which also takes a star-projected list of days.
     */
    suspend fun swapMeal(mealId: String, newMealId: String): Any?

    suspend fun updateCustomRecipe(recipeId: String, fields: OptionalFields): Any?
}
