/*
 * Declares local storage for the meal plan. It covers inserts of the API models fetched remotely,
 * field updates such as favorite, tracked and rating, deletes, and Flow observers over stored
 * data. Every insert, update, save and delete suspends. The observers and getMealPlanForRange do
 * not.
 */
package app.data.mealplan

import app.compound.DayCompoundBuilder
import app.compound.DayWithIngredients
import app.ingredients.model.ProfileEntity
import app.meal.model.MealWithLabels
import app.mealplan.model.CustomRecipeDraft
import app.mealplan.model.CustomRecipeGroup
import app.mealplan.model.EatingGroupMeals
import app.mealplan.model.MealDetails
import app.mealplan.model.MealWithFavoriteCourses
import com.veltelio.uniwell.data.api.models.mealplan.CustomRecipeDetailsApiModel
import com.veltelio.uniwell.data.api.models.mealplan.FavoriteQuariRixDetailsApiModel
import com.veltelio.uniwell.data.api.models.mealplan.IngredientListApiModel
import com.veltelio.uniwell.data.api.models.mealplan.MealDetailsApiModel
import com.veltelio.uniwell.data.api.models.mealplan.MealPlanApiModel
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import app.ingredients.model.FavoriteQuariRixEntity

interface MealPlanDao {

    suspend fun updateRecipeFavorite(id: String, isFavorite: Boolean)

    /**
     * The insert methods take the remote API models themselves. These are the same types
     * FeedbackRemoteSource returns: for example, getRecipeDetails and finishCustomRecipe return
     * MealDetailsApiModel.
     */
    suspend fun insertMealDetails(details: MealDetailsApiModel)

    suspend fun deleteCustomRecipe(id: String)

    suspend fun insertFavoriteCourseDetails(details: FavoriteQuariRixDetailsApiModel)

    suspend fun insertCustomRecipe(details: CustomRecipeDetailsApiModel)

    suspend fun deleteFavoriteCourse(id: String)

    suspend fun deleteAllMeals()

    suspend fun insertIngredients(ingredients: IngredientListApiModel)

    fun observeRecipes(): Flow<List<CustomRecipeGroup>>

    fun observeMealDetails(): Flow<List<MealWithFavoriteCourses>>

    fun observeEatingGroups(): Flow<List<EatingGroupMeals>>

    /**
     * Unlike the other observers, this one emits only stored (non-null) values.
     */
    fun observeQuariRix(id: String): Flow<FavoriteQuariRixEntity>

    /**
     * Emits the CustomRecipeDraft that MealDetailsMapper and MealNameMapper take as input.
     */
    fun observeMealById(mealId: String): Flow<CustomRecipeDraft>

    /**
     * Emits the ProfileEntity rows that toDateModel turns into MealPlan.
     */
    fun observeMealPlans(): Flow<List<ProfileEntity>>

    suspend fun deleteCourse(id: String)

    fun observeIngredients(): Flow<List<DayWithIngredients>>

    fun observeNutrients(mealId: String): Flow<List<MealWithLabels>>

    /**
     * ids is typed ArrayList<*>, so the compiler does not check the element type passed in.
     */
    suspend fun updateCoursesTracked(ids: ArrayList<*>, isTracked: Boolean)

    suspend fun deleteMealPlanEntry()

    suspend fun deleteMealPlan()

    /**
     * Emits the MealDetails consumed by FavoriteQuariRixMapper and CourseSummaryMapper.
     */
    fun observeMealPlan(planId: String): Flow<MealDetails>

    suspend fun updateCourseTracked(id: String, isTracked: Boolean)

    suspend fun deleteCustomRecipes()

    /**
     * Not suspending: it returns a List directly, so it runs on the calling thread.
     * observeMealPlanForRange takes the same bounds but returns a Flow.
     */
    fun getMealPlanForRange(from: LocalDate, to: LocalDate): List<DayCompoundBuilder>

    fun observeMealPlanForRange(from: LocalDate, to: LocalDate): Flow<List<DayCompoundBuilder>>

    suspend fun deleteAllCourses()

    suspend fun updateRating(courseId: String, rating: Int)

    suspend fun updateMealPlanDate(planId: String)

    suspend fun saveMealPlan(mealPlan: MealPlanApiModel)

    /**
     * The three lists are typed List<*>, so the compiler does not check which element types are
     * passed.
     */
    suspend fun saveMealPlanDetails(
        mealList: List<*>,
        courseList: List<*>,
        ingredientList: List<*>,
        planId: String,
    )

    /**
     * Like saveMealPlanDetails, this and the next two save methods accept untyped List<*>
     * arguments.
     */
    suspend fun saveNutritionRestrictions(restrictions: List<*>)

    suspend fun saveEatingGroups(groups: List<*>)

    suspend fun saveSettings(settings: List<*>)

    suspend fun deleteMealPlanForDate(date: LocalDate)
}
