package research.model

import datetime.ComposableContent

/**
 * Event as recorded; properties keep insertion order because the map is a LinkedHashMap.
 */
data class AnalyticsEvent(
    val name: String,
    val date: ComposableContent,
    val properties: LinkedHashMap<Any, Any>,
)
