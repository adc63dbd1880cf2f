package data.api.services

/**
 * Meal plan data the workout part asks for: the eating groups to choose from.
 */
interface MealPlanApi {
    suspend fun fetchEatingGroups()
}
