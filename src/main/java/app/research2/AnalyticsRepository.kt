/*
 * Reads analytics events and user properties by name from the research database and maps the
 * stored rows into model types.
 */
package app.research2

import apps.amo.research.tool.db.ResearchDatabase
import kotlinx.datetime.Instant
import research.model.AnalyticsEvent

class AnalyticsRepository(val db: ResearchDatabase) : AnalyticsSource {

    override suspend fun getAnalyticsEvents(names: List<String>): List<AnalyticsEvent> {
        return db.analyticsDao().getEventsByNames(names).map {

            // Stored dates are epoch milliseconds, and when property keys repeat, associate keeps
            // the last value.
            AnalyticsEvent(
                name = it.analyticsEvent.name,
                date = Instant.fromEpochMilliseconds(it.analyticsEvent.date),
                properties = it.properties.associate { prop -> prop.key to prop.value }
            )
        }
    }

    override suspend fun getUserProperties(names: List<String>): Map<String, String> {
        return db.analyticsDao()
            .getUserProperties(names)
            .associate { it.key to it.value }
    }
}
