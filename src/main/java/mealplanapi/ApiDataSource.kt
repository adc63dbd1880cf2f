/*
 * Contract for loading one meal day entity by its id.
 */
package mealplanapi

interface ApiDataSource {
    suspend fun fetch(id: String): MealDayEntity
}
