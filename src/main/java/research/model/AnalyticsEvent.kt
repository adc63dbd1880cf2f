package research.model

import kotlinx.datetime.Instant

/**
 * Event as recorded; properties keep insertion order because the map is built by associate (a LinkedHashMap).
 */
data class AnalyticsEvent(
    val name: String,
    val date: Instant,
    val properties: Map<String, String>,
)
