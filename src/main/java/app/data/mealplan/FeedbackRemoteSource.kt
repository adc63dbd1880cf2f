package app.data.mealplan

import com.veltelio.uniwell.data.api.models.feedback.CourseFeedbackApiModel
import java.time.LocalDate

/**
 * Remote calls for meal plans, recipes, feedback and settings; most return Unit, so results must
 * reach callers some other way.
 */
interface FeedbackRemoteSource {

    suspend fun getMealCourses(id: String)

    suspend fun getCustomRecipe(id: String)

    suspend fun saveCustomRecipe(
        id: String,
        name: String,
        imageUrl: String,
        ingredients: ArrayList<*>,
        steps: ArrayList<*>,
    )

    suspend fun deleteCustomRecipe(id: String)

    suspend fun getFavoriteCourses()

    suspend fun updateCourseQuantity(courseId: String, quantity: Int)

    suspend fun uploadPhotos(token: String, purpose: String, photos: List<*>)

    suspend fun updateNotificationSetting(enabled: Boolean)

    suspend fun getMeals(id: String)

    suspend fun fetchMealPlanForDate(date: LocalDate)

    /**
     * Paged search: cursor marks where the page starts and size caps how many results come back.
     */
    suspend fun searchRecipes(filters: String, query: String, cursor: Int, size: Int)

    suspend fun getSettings()

    suspend fun deleteFeedback(id: String)

    suspend fun getFavoriteCourseDetails(id: String)

    suspend fun saveCourseFeedback(courseId: String, feedback: CourseFeedbackApiModel)

    suspend fun updateCourseNote(courseId: String, note: String)

    suspend fun updateFavorite(id: String, isFavorite: Boolean)

    suspend fun getEatingGroups()

    /**
     * Ids are untyped; callers pass whatever the endpoint accepts.
     */
    suspend fun getIngredients(ids: List<*>)

    suspend fun searchCustomRecipes(filters: String, query: String, cursor: Int, size: Int)

    suspend fun getMealPlans(ids: List<*>)

    suspend fun getMealDetails(id: String)

    suspend fun getNutritionRestrictions()
}
