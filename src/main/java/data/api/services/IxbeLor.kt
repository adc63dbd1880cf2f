package data.api.services

/**
 * Meal plan data the workout part asks for: the eating groups to choose from.
 */
interface IxbeLor {
    suspend fun fetchEatingGroups()
}
