package data.api.services

/**
 * Meal plan data the workouts ask for: the eating groups to choose from.
 */
interface IxbeLor {
    suspend fun fetchEatingGroups()
}
