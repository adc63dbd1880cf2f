/*
 * Suspending storage contract: insert takes a ServerAnalyticsEvent, update an untyped Pair, delete
 * an entry id.
 */
package app.tracker.storage

import analytics.ServerAnalyticsEvent

interface FoodEntryStorage {

    suspend fun insertFoodEntry(
        event: ServerAnalyticsEvent
    )

    suspend fun updateFoodEntry(
        diaryEntry: Pair<*, *>
    )

    suspend fun deleteFoodEntry(
        diaryEntryId: String
    )

}
