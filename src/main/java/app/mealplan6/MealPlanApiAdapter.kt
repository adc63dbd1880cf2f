/*
 * Implements FeedbackRemoteSource by forwarding each call to MealService, mostly one to one. Where
 * the service needs a request body, it builds the API model from the arguments: custom recipe
 * ingredients and steps, portions, a preference flag, and dates turned into strings with
 * toFormattedString. The only state it holds is the service reference, so calls can come in any
 * order. Results are returned as the service yields them, and because nothing here catches
 * exceptions, any failure propagates to the caller.
 */
package app.mealplan6

import app.api.service.MealService
import app.data.mealplan.FeedbackRemoteSource
import app.mapper2.toApi
import app.mapper2.toFormattedString
import com.veltelio.uniwell.data.api.models.base.PageApiModel
import com.veltelio.uniwell.data.api.models.feedback.CourseFeedbackApiModel
import com.veltelio.uniwell.data.api.models.mealplan.CustomRecipeDetailsApiModel
import com.veltelio.uniwell.data.api.models.mealplan.PortionApiModel
import com.veltelio.uniwell.data.api.models.mealplan.custom.CreateCustomRecipeCookingStepsApiModel
import com.veltelio.uniwell.data.api.models.mealplan.custom.CreateCustomRecipeIngredientApiModel
import com.veltelio.uniwell.data.api.models.mealplan.custom.CreateCustomRecipeRequestApiModel
import com.veltelio.uniwell.data.api.models.onboarding.StartMealPlanApiModel
import com.veltelio.uniwell.data.api.models.profile.UserPreferencesApiModel
import com.veltelio.uniwell.data.api.models.swap.SwapCourseApiModel
import com.veltelio.uniwell.data.api.models.swap.SwapDaysApiModel
import customrecipe.CustomRecipeIngredientModel
import customrecipe.CustomRecipePreparationStepModel
import java.time.LocalDate
import network.ApiResponse

class MealPlanApiAdapter(private val api: MealService): FeedbackRemoteSource {

    override suspend fun getSwapGroupsWithFavorites(courseId: String) = api.getMealSwapGroups(courseId)

    override suspend fun loadAnotherMeal(courseId: String) = api.getCustomRecipe(courseId)

    override suspend fun createCustomRecipe(
        courseId: String,
        userInput: String,
        customRecipeId: String,
        recipeIngredients: ArrayList<CustomRecipeIngredientModel>,
        recipeSteps: ArrayList<CustomRecipePreparationStepModel>
    ): CustomRecipeDetailsApiModel {
        // Each ingredient keeps its id and unit count, and its measurement type is mapped to the
        // API enum and sent as that enum's apiValue. map keeps the input order, so an empty list
        // sends no ingredients.
        val ingredients = recipeIngredients.map {
            CreateCustomRecipeIngredientApiModel(
                id = it.id,
                measurementType = it.measurementType.toApi().apiValue,
                totalUnits = it.totalUnits
            )
        }
        // Each step is copied with its position and description, in list order.
        val steps = recipeSteps.map {
            CreateCustomRecipeCookingStepsApiModel(
                position = it.position,
                description = it.description
            )
        }
        // The customRecipeId argument is sent as the request title.
        val model = CreateCustomRecipeRequestApiModel(
            title = customRecipeId,
            ingredients = ingredients,
            cookingSteps = steps
        )
        // The body is posted together with courseId and userInput, and the service's result is
        // returned directly as the recipe details.
        return api.swapCustomRecipeIngredient(courseId, userInput, model)
    }

    override suspend fun searchRecipes(customRecipeId: String) = api.getSwapSearchTooltip(customRecipeId)

    override suspend fun getMealTimings() = api.getMealTimings()

    /**
     * Wraps the portion in a PortionApiModel and sends it for the calculation identified by
     * mealId. Nothing is returned to the caller.
     */
    override suspend fun updateCourseQuantity(mealId: String, portion: Int) {
        api.changeMealPortion(
            calculationId = mealId,
            body = PortionApiModel(portion = portion)
        )
    }

    override suspend fun uploadPhotos(
        userInput: String,
        swapType: String,
        days: List<LocalDate>
    ) {
        // userInput and swapType become the quariRixId and mealId of a swap-days request. Each
        // date is formatted in list order, so an empty list sends no dates.
        val model = SwapDaysApiModel(
            quariRixId = userInput,
            mealId = swapType,
            dates = days.map { it.toFormattedString() }
        )
        api.swapMealDays(model)
    }

    override suspend fun updateNotificationSetting(showChangeEatingGroupPopup: Boolean) {
        // The change-eating-group popup flag is the only preference placed in the body.
        api.updateUserPreferences(UserPreferencesApiModel(showChangeEatingGroupPopup))
    }

    override suspend fun getSwapCoursesWithFavorites(courseId: String) = api.getMealSwapOptions(courseId)

    override suspend fun deleteFeedback(startDate: LocalDate): ApiResponse<Any, Any> {
        // Builds a start-meal-plan body holding the formatted start date and returns the service's
        // raw response.
        val model = StartMealPlanApiModel(
            setUpDate = startDate.toFormattedString()
        )
        return api.setUpMealPlan(model)
    }

    override suspend fun search(
        date: String,
        courseId: String,
        mealSwap: Int,
        count: Int
    ): PageApiModel<SwapCourseApiModel> {
        // The arguments pass through in the same order: date, courseId, mealSwap, count.
        return api.searchMealSwapCourses(date, courseId,mealSwap, count)
    }


    override suspend fun getMeals() = api.getEatingGroups()

    override suspend fun getRecipeChangeIngredients(period: String) = api.getIngredientSwapList(ingredientId = period)

    override suspend fun getFavoriteQuariRixDetails(recipeId: String) = api.getFavoriteMealDetails(favoriteId = recipeId)

    override suspend fun saveCourseFeedback(courseId: String, model: CourseFeedbackApiModel) = api.rateQuariRix(
        courseId = courseId,
        body = model
    )


    override suspend fun getRecipeDetails(courseId: String, note: String) = api.calculateMeal(
        courseId = note,
        mealCalculationId = courseId
    )


    override suspend fun updateFavorite(courseId: String, isEnabled: Boolean) {
        // true adds the course to favorites and false removes it. In either case the call's result
        // is discarded.
        if (isEnabled) api.addFavoriteMeal(courseId) else api.removeFavoriteMeal(courseId)
    }

    override suspend fun syncDashboard() = api.getFavoriteMeals()


    /**
     * Each date is formatted one by one, and the resulting list is passed to getIngredients, whose
     * response is returned.
     */
    override suspend fun saveFavoriteList(searchDate: List<LocalDate>) = api.getIngredients(
        searchDate.map { it.toFormattedString() }
    )


    /**
     * The parameters map by name: items is the ingredient id, courseIds the query, meal the page
     * and swap the page size.
     */
    override suspend fun refreshRecipes(items: String, courseIds: String, meal: Int, swap: Int) =
        api.searchIngredientSwaps(
            ingredientId = items,
            query = courseIds,
            page = meal,
            pageSize = swap
        )



    /**
     * Each date is formatted, and the whole list requests the meal plan for those days in one
     * call.
     */
    override suspend fun syncItems(listOfDates: List<LocalDate>) = api.getMealPlan(
        listOfDates.map { it.toFormattedString() }
    )

    override suspend fun finishCustomRecipe(recipeRating: String) = api.getMealDetails(recipeRating)

    override suspend fun getCustomRecipes() = api.getCustomRecipes()


}
