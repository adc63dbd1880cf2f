/*
 * Fetches a meal day by id straight from the mobile API, without caching.
 */
package mealplanapi

import app.api.service.MobileApi

internal class ApiDataSourceImpl (
    private val api: MobileApi
): ApiDataSource {

    override suspend fun fetch(id: String): MealDayEntity {
        return api.getMealDay(id)
    }
}
