/*
 * Declares the suspending network calls for the meal-plan feature. Some calls fetch data: swaps,
 * favorites, recipe details, meal timings and paged searches. Others send changes such as
 * favorites, quantities, feedback and notification settings. Most fetch calls return a parsed API
 * model. The update calls return Unit, and deleteFeedback returns the ApiResponse wrapper.
 */
package app.data.mealplan

import com.veltelio.uniwell.data.api.models.base.ItemsApiModel
import com.veltelio.uniwell.data.api.models.base.PageApiModel
import com.veltelio.uniwell.data.api.models.feedback.CourseFeedbackApiModel
import com.veltelio.uniwell.data.api.models.mealplan.CustomRecipeDetailsApiModel
import com.veltelio.uniwell.data.api.models.mealplan.CustomRecipeGroupApiModel
import com.veltelio.uniwell.data.api.models.mealplan.EatingGroupApiModel
import com.veltelio.uniwell.data.api.models.mealplan.FavoriteQuariRixDetailsApiModel
import com.veltelio.uniwell.data.api.models.mealplan.FavoritesGroupApiModel
import com.veltelio.uniwell.data.api.models.mealplan.IngredientListApiModel
import com.veltelio.uniwell.data.api.models.mealplan.MealPlanApiModel
import com.veltelio.uniwell.data.api.models.mealplan.MealDetailsApiModel
import com.veltelio.uniwell.data.api.models.mealplan.MealTimingApiModel
import com.veltelio.uniwell.data.api.models.mealplan.RecipeChangeIngredientApiModel
import com.veltelio.uniwell.data.api.models.mealplan.RecipeSwapIngredientListApiModel
import com.veltelio.uniwell.data.api.models.mealplan.SwapMealCoursesWithFavoritesApiModel
import com.veltelio.uniwell.data.api.models.mealplan.SwapMealGroupsWithFavoritesApiModel
import com.veltelio.uniwell.data.api.models.swap.SwapCourseApiModel
import com.veltelio.uniwell.data.api.models.swap.SwapSearchPopularRequestApiModel
import customrecipe.CustomRecipeIngredientModel
import customrecipe.CustomRecipePreparationStepModel
import network.ApiResponse
import java.time.LocalDate

/**
 * Remote calls for meal plans, recipes, feedback and settings; each returns the service's model.
 */
interface FeedbackRemoteSource {

    suspend fun getSwapCoursesWithFavorites(id: String): SwapMealCoursesWithFavoritesApiModel

    suspend fun loadAnotherMeal(id: String): CustomRecipeDetailsApiModel

    /**
     * Sends a whole recipe in one call, including its name, image URL, ingredient list and step
     * list. The custom recipe details come back as the result.
     */
    suspend fun createCustomRecipe(
        id: String,
        name: String,
        imageUrl: String,
        ingredients: ArrayList<CustomRecipeIngredientModel>,
        steps: ArrayList<CustomRecipePreparationStepModel>,
    ): CustomRecipeDetailsApiModel

    suspend fun searchRecipes(id: String): SwapSearchPopularRequestApiModel

    suspend fun syncDashboard(): ItemsApiModel<FavoritesGroupApiModel>

    suspend fun updateCourseQuantity(courseId: String, quantity: Int)

    suspend fun uploadPhotos(token: String, purpose: String, photos: List<LocalDate>)

    suspend fun updateNotificationSetting(enabled: Boolean)

    suspend fun getMeals(): List<EatingGroupApiModel>

    /**
     * Unlike the other calls, this returns an ApiResponse with untyped parameters instead of a
     * parsed model, so the caller must handle the outcome itself.
     */
    suspend fun deleteFeedback(date: LocalDate): ApiResponse<Any, Any>

    /**
     * Paged: cursor and size choose the page, and filters are passed as one String. search takes
     * the same four parameters but pages SwapCourseApiModel items instead.
     */
    suspend fun refreshRecipes(filters: String, query: String, cursor: Int, size: Int): PageApiModel<RecipeChangeIngredientApiModel>

    suspend fun getMealTimings(): List<MealTimingApiModel>

    suspend fun getSwapGroupsWithFavorites(id: String): SwapMealGroupsWithFavoritesApiModel

    suspend fun getFavoriteQuariRixDetails(id: String): FavoriteQuariRixDetailsApiModel

    suspend fun saveCourseFeedback(courseId: String, feedback: CourseFeedbackApiModel)

    /**
     * The note is sent along with the course id, and the full MealDetailsApiModel comes back.
     * MealPlanDao.insertMealDetails can store that model directly.
     */
    suspend fun getRecipeDetails(courseId: String, note: String): MealDetailsApiModel

    suspend fun updateFavorite(id: String, isFavorite: Boolean)

    suspend fun getCustomRecipes(): ItemsApiModel<CustomRecipeGroupApiModel>

    /**
     * The shopping list's ingredients for the given plan days.
     */
    suspend fun saveFavoriteList(ids: List<LocalDate>): IngredientListApiModel

    suspend fun search(filters: String, query: String, cursor: Int, size: Int): PageApiModel<SwapCourseApiModel>

    /**
     * Takes the plan days as a list of dates and returns a whole MealPlanApiModel, the type that
     * MealPlanDao.saveMealPlan accepts.
     */
    suspend fun syncItems(ids: List<LocalDate>): MealPlanApiModel

    suspend fun finishCustomRecipe(id: String): MealDetailsApiModel

    suspend fun getRecipeChangeIngredients(id: String): RecipeSwapIngredientListApiModel
}
