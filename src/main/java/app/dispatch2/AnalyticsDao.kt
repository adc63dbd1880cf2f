/*
 * Declares the suspend operations for analytics storage: reading events with their properties by
 * name, inserting events and their properties, reading and writing user properties by key,
 * deleting events by name, and clearing everything.
 */
package app.dispatch2

import app.analytics3.AnalyticsEventEntity
import app.analytics3.AnalyticsEventPropertyEntity
import app.analytics3.AnalyticsEventWithProperties
import app.analytics3.UserPropertyEntity

internal interface AnalyticsDao {
    suspend fun getEventsByNames(
        eventNames: List<String>,
    ): List<AnalyticsEventWithProperties>

    suspend fun insertProperties(entityList: ArrayList<AnalyticsEventPropertyEntity>)

    suspend fun insertEvent(entity: AnalyticsEventEntity): Long

    suspend fun getUserProperties(keyList: List<String>): List<UserPropertyEntity>

    suspend fun deleteEventsByName(name: String)

    suspend fun insertUserProperty(property: UserPropertyEntity)

    suspend fun clearAll()
}
