/*
 * Persists one analytics event together with its key-value properties in the research database.
 */
package app.research2

import androidx.room.Transactor
import androidx.room.useWriterConnection
import app.analytics3.AnalyticsEventEntity
import app.analytics3.AnalyticsEventPropertyEntity

// Inserts the event and then its properties within one immediate write transaction.
public suspend fun saveAnalyticsEvent(
    repo: AnalyticsRepository,
    event: AnalyticsEventEntity,
    properties: Map<String, String>,
) {
    // IMMEDIATE takes the write lock at the start, and an exception from either insert rolls both
    // back.
    repo.db.useWriterConnection { transactor ->
        transactor.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
            // The returned row id becomes each property's analyticsEventId, so the event must be
            // inserted first.
            val id = repo.db.analyticsDao().insertEvent(event)

            repo.db.analyticsDao().insertProperties(
                properties.map { (key, value) ->
                    AnalyticsEventPropertyEntity(
                        analyticsEventId = id,
                        key = key,
                        value = value
                    )
                }
            )
        }
    }
}
