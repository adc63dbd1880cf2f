package data.api.services

/**
 * Meal plan data the workouts ask for: the eating groups to choose from.
 */
interface MealPlanApi {
    suspend fun fetchEatingGroups()
}
