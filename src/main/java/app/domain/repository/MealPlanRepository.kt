/*
 * Declares the meal plan's data operations as suspend calls and Flows. The suspend members answer
 * once, and many of them return nothing or a UnitResult. The Flow members stream values for
 * screens to collect. Several members share a key with a Flow, for example fetchCourseSwap and
 * observeCourseSwap by course calculation id, and the favorite detail pair by favorite id.
 */
package app.domain.repository

import app.domain.meal.MealTiming
import app.meal.CustomRecipeMeal
import app.meal.DayMealPlan
import app.meal.FavoriteMeal
import app.meal.Meal
import app.meal.MealPlan
import app.meal.QuariRixDetails
import app.meal.RecipeChangeIngredient
import app.meal.SearchSuggestions
import app.meal.SwapMealGroupsWithFavorite
import app.meal.SwapSearchItem
import app.model2.EatingGroup
import app.model2.OptionalFields
import app.model3.Page
import app.model5.UnitResult
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import app.domain.customrecipe.CreatedCustomRecipe
import customrecipe.CustomRecipeIngredientModel
import customrecipe.CustomRecipePreparationStepModel

/**
 * The meal plan's data: plan days, favorites, custom recipes, swaps and recipe searches.
 */
interface MealPlanRepository {
    /**
     * Returns one snapshot list rather than a Flow, so callers must call again to see later
     * changes.
     */
    suspend fun fetchFavorites(): List<Meal>
    fun getSyncStatus(): Flow<List<CustomRecipeMeal>>
    suspend fun fetchTrackerForDate(startDate: LocalDate): UnitResult
    fun getWorkoutPlan(): Flow<List<EatingGroup>>
    suspend fun fetchDailyRecords(fromDate: LocalDate, toDate: LocalDate): List<DayMealPlan>
    suspend fun updateNotifications(favorite: Boolean)
    /**
     * Typed as Flow<Any?>, so collectors get no element type and must check what each emission
     * holds.
     */
    fun getHistoryRange(fromDate: LocalDate, toDate: LocalDate): Flow<Any?>
    suspend fun fetchPantry()
    /**
     * Answers a single Boolean for the whole list of dates, not one for each date.
     */
    suspend fun syncItems(dates: List<LocalDate>): Boolean
    suspend fun fetchDashboard()
    fun getUserPreferences(): Flow<List<FavoriteMeal>?>
    /**
     * Returns Any, so callers must cast the result to use it.
     */
    suspend fun fetchWeightHistory(): Any
    fun getNutritionGoals(): Flow<List<MealPlan>>
    suspend fun fetchUserSummary(): List<MealTiming>
    suspend fun renameItem(currentDishCalculationId: String, courseId: String): QuariRixDetails
    fun getFoodDetails(customRecipeId: String): Flow<QuariRixDetails>
    /**
     * Unlike getFoodDetails, this Flow emits a nullable QuariRixDetails, so collectors must handle
     * null for this course id.
     */
    fun getMealDetails(courseId: String): Flow<QuariRixDetails?>
    suspend fun fetchProgress(customRecipeId: String)
    suspend fun swapMeal(quariRixId: String): SearchSuggestions
    /**
     * Takes a page number and size along with the query and answers one Page of SwapSearchItem;
     * callers page by calling again with the next number.
     */
    suspend fun fetchRecipesPage(courseCalculationId: String, query: String, pageNumber: Int, pageSize: Int): Page<SwapSearchItem>
    /**
     * Has the same id and result type as observeCourseSwap below, but answers once instead of
     * streaming.
     */
    suspend fun fetchCourseSwap(courseCalculationId: String): SwapMealGroupsWithFavorite
    fun observeCourseSwap(courseCalculationId: String): Flow<SwapMealGroupsWithFavorite>
    suspend fun fetchAllSwapWithGroups(courseCalculationId: String)
    suspend fun swapByDays(quariRixId: String, mealId: String, days: List<LocalDate>)
    /**
     * Has the same paging shape as fetchRecipesPage, but its elements are RecipeChangeIngredient.
     */
    suspend fun searchRecipes(ingredientId: String, query: String, page: Int, size: Int): Page<RecipeChangeIngredient>
    suspend fun uploadAttachment(text: String, restrictions: OptionalFields)
    fun observeFavoriteQuariRixDetail(favoriteId: String): Flow<QuariRixDetails>
    suspend fun fetchFavoriteQuariRixDetail(favoriteId: String)
    /**
     * Answers the whole list for a recipe id without paging, unlike searchRecipes, which pages the
     * same element type.
     */
    suspend fun getRecipeChangeIngredients(recipeId: String): List<RecipeChangeIngredient>
    // The course calculation's recipe, with the given ingredients and steps, saved as the user's own (once or for every
    // time the meal comes); the answer names the saved recipe and counts the user's recipes.
    suspend fun createCustomRecipe(
        courseCalculationId: String,
        mealRecurrence: String,
        title: String,
        ingredients: ArrayList<CustomRecipeIngredientModel>,
        steps: ArrayList<CustomRecipePreparationStepModel>
    ): CreatedCustomRecipe
}
