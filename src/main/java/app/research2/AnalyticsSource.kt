/*
 * Declares suspending lookups of analytics events and user properties by name.
 */
package app.research2

import research.model.AnalyticsEvent

interface AnalyticsSource {
    suspend fun getAnalyticsEvents(names: List<String>): List<AnalyticsEvent>
    suspend fun getUserProperties(names: List<String>): Map<String, String>
}
