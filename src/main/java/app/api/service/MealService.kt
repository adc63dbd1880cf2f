/*
 * Declares Retrofit endpoints for meal planning: setting up a plan and fetching it by date,
 * swapping days, meals and custom-recipe ingredients, favorites, ratings, portions and meal
 * timings. The meal-swap calls share one mealCalculationId, which is used to list options and
 * groups, fetch a tooltip, search, and price a chosen replacement through calculateMeal.
 * Ingredient swaps are listed or searched by ingredientId and applied with
 * swapCustomRecipeIngredient, which returns the updated recipe details.
 */
package app.api.service

import com.veltelio.uniwell.data.api.models.base.ItemsApiModel
import com.veltelio.uniwell.data.api.models.base.PageApiModel
import com.veltelio.uniwell.data.api.models.feedback.CourseFeedbackApiModel
import com.veltelio.uniwell.data.api.models.mealplan.CustomRecipeDetailsApiModel
import com.veltelio.uniwell.data.api.models.mealplan.CustomRecipeGroupApiModel
import com.veltelio.uniwell.data.api.models.mealplan.EatingGroupApiModel
import com.veltelio.uniwell.data.api.models.mealplan.FavoriteQuariRixDetailsApiModel
import com.veltelio.uniwell.data.api.models.mealplan.FavoritesGroupApiModel
import com.veltelio.uniwell.data.api.models.mealplan.IngredientListApiModel
import com.veltelio.uniwell.data.api.models.mealplan.MealDetailsApiModel
import com.veltelio.uniwell.data.api.models.mealplan.MealPlanApiModel
import com.veltelio.uniwell.data.api.models.mealplan.MealTimingApiModel
import com.veltelio.uniwell.data.api.models.mealplan.PortionApiModel
import com.veltelio.uniwell.data.api.models.mealplan.RecipeChangeIngredientApiModel
import com.veltelio.uniwell.data.api.models.mealplan.RecipeSwapIngredientListApiModel
import com.veltelio.uniwell.data.api.models.mealplan.SwapMealCoursesWithFavoritesApiModel
import com.veltelio.uniwell.data.api.models.mealplan.SwapMealGroupsWithFavoritesApiModel
import com.veltelio.uniwell.data.api.models.mealplan.custom.CreateCustomRecipeRequestApiModel
import com.veltelio.uniwell.data.api.models.onboarding.StartMealPlanApiModel
import com.veltelio.uniwell.data.api.models.profile.UserPreferencesApiModel
import com.veltelio.uniwell.data.api.models.swap.SwapCourseApiModel
import com.veltelio.uniwell.data.api.models.swap.SwapDaysApiModel
import com.veltelio.uniwell.data.api.models.swap.SwapSearchPopularRequestApiModel
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import network.ApiResponse

interface MealService {
    /**
     * Both type arguments are Any, so the success body is not decoded into a specific model.
     */
    @POST("/api/mobile/service_provider/v3.0/meal-plan/set-up")
    suspend fun setUpMealPlan(@Body body: StartMealPlanApiModel): ApiResponse<Any, Any>

    /**
     * No return type, so the response body is not read.
     */
    @PUT("/api/mobile/service_provider/v1.0/user-preference")
    suspend fun updateUserPreferences(@Body body: UserPreferencesApiModel)

    /**
     * Each date becomes a repeated dates[] parameter. For example, two dates d1 and d2 produce
     * dates[]=d1&dates[]=d2, and an empty list sends none.
     */
    @GET("/api/mobile/service_provider/v3.0/meal-plan")
    suspend fun getMealPlan(@Query("dates[]") dates: List<String>): MealPlanApiModel

    @POST("/api/mobile/service_provider/v1.0/meal-plan/swap")
    suspend fun swapMealDays(@Body body: SwapDaysApiModel)

    @GET("/api/mobile/service_provider/v2.0/meal/{courseId}")
    suspend fun getMealDetails(@Path("courseId") courseId: String): MealDetailsApiModel

    @GET("/api/mobile/service_provider/v1.0/meal/{mealId}/details")
    suspend fun getFavoriteMealDetails(@Path("mealId") favoriteId: String): FavoriteQuariRixDetailsApiModel

    /**
     * The recipe id fills a v2.0 custom-recipe path, the same family that the ingredient-swap
     * calls below use.
     */
    @GET("/api/mobile/service_provider/v2.0/custom-recipe/{id}")
    suspend fun getCustomRecipe(@Path("id") customRecipeId: String): CustomRecipeDetailsApiModel

    @GET("/api/mobile/service_provider/v1.0/meal/eating-group")
    suspend fun getEatingGroups(): List<EatingGroupApiModel>

    /**
     * mealCalculationId is the key shared by this call, the next three swap calls and
     * calculateMeal.
     */
    @GET("/api/mobile/service_provider/v1.0/meal-plan/{mealCalculationId}/swap")
    suspend fun getMealSwapOptions(@Path("mealCalculationId") mealCalculationId: String): SwapMealCoursesWithFavoritesApiModel

    @GET("/api/mobile/service_provider/v1.0/meal-plan/{mealCalculationId}/swap/groups")
    suspend fun getMealSwapGroups(@Path("mealCalculationId") mealCalculationId: String): SwapMealGroupsWithFavoritesApiModel

    /**
     * Takes only the calculation id. Unlike the search below, it sends no query text or paging.
     */
    @GET("/api/mobile/service_provider/v1.0/meal-plan/{mealCalculationId}/swap/search/tooltip")
    suspend fun getSwapSearchTooltip(
        @Path("mealCalculationId") mealCalculationId: String,
    ): SwapSearchPopularRequestApiModel

    /**
     * query, page and perPage go out as query parameters, and results come back one page of swap
     * courses at a time.
     */
    @GET("/api/mobile/service_provider/v1.0/meal-plan/{mealCalculationId}/swap/search")
    suspend fun searchMealSwapCourses(
        @Path("mealCalculationId") mealCalculationId: String,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("perPage") pageSize: Int
    ): PageApiModel<SwapCourseApiModel>

    /**
     * courseId is sent under the query name newMealId, alongside the same mealCalculationId. The
     * result is the same MealDetailsApiModel type that getMealDetails returns.
     */
    @GET("/api/mobile/service_provider/v2.0/meal/calculate")
    suspend fun calculateMeal(
        @Query("newMealId") courseId: String,
        @Query("mealCalculationId") mealCalculationId: String,
    ): MealDetailsApiModel

    /**
     * ingredientId travels as a path segment here but as a query parameter in
     * searchIngredientSwaps.
     */
    @GET("/api/mobile/service_provider/v2.0/custom-recipe/ingredient/{ingredientId}/swap")
    suspend fun getIngredientSwapList(@Path("ingredientId") ingredientId: String): RecipeSwapIngredientListApiModel

    @GET("/api/mobile/service_provider/v2.0/custom-recipe/ingredient/swap/search")
    suspend fun searchIngredientSwaps(
        @Query("ingredientId") ingredientId: String,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("perPage") pageSize: Int
    ): PageApiModel<RecipeChangeIngredientApiModel>

    @PATCH("/api/mobile/service_provider/v2.0/custom-recipe/{mealCalculationId}/ingredient/swap/{action}")
    suspend fun swapCustomRecipeIngredient(
        @Path("mealCalculationId") mealCalculationId: String,
        @Path("action") action: String,
        @Body body: CreateCustomRecipeRequestApiModel
    ): CustomRecipeDetailsApiModel

    /**
     * Uses the same repeated dates[] encoding as getMealPlan.
     */
    @GET("/api/mobile/service_provider/v3.0/ingredient")
    suspend fun getIngredients(@Query("dates[]") dates: List<String>): IngredientListApiModel

    @GET("/api/mobile/service_provider/v1.0/meal/favorites")
    suspend fun getFavoriteMeals(): ItemsApiModel<FavoritesGroupApiModel>

    /**
     * Removal returns ApiResponse<Unit, Any>, while addFavoriteMeal returns nothing, so the two
     * report their outcomes differently.
     */
    @DELETE("/api/mobile/service_provider/v1.0/meal/{mealId}/favorite/remove")
    suspend fun removeFavoriteMeal(@Path("mealId") mealId: String): ApiResponse<Unit, Any>

    @POST("/api/mobile/service_provider/v1.0/meal/{mealId}/favorite/add")
    suspend fun addFavoriteMeal(@Path("mealId") mealId: String)

    /**
     * PUTs a CourseFeedbackApiModel to a meal-recipe path keyed by courseId and reads no result.
     */
    @PUT("/api/mobile/service_provider/v1.0/meal-recipe/{courseId}/rate")
    suspend fun rateQuariRix(@Path("courseId") courseId: String, @Body body: CourseFeedbackApiModel)

    @GET("/api/mobile/service_provider/v1.0/reminder/meal-timing")
    suspend fun getMealTimings(): List<MealTimingApiModel>

    /**
     * calculationId binds to the {id} placeholder. The portion is POSTed as the body and nothing
     * is returned.
     */
    @POST("/api/mobile/service_provider/v1.0/meal/{id}/change-portion")
    suspend fun changeMealPortion(@Path("id") calculationId: String, @Body body: PortionApiModel)

    /**
     * Custom recipes arrive grouped in an ItemsApiModel, the same wrapper that getFavoriteMeals
     * uses.
     */
    @GET("/api/mobile/service_provider/v2.0/custom-recipe/list")
    suspend fun getCustomRecipes(): ItemsApiModel<CustomRecipeGroupApiModel>
}
