/*
 * Immutable key/value record whose analyticsEventId is a Long of the same type as
 * AnalyticsEventEntity.id.
 */
package app.analytics3

data class AnalyticsEventPropertyEntity(
    val id: Long,
    val key: String,
    val value: String,
    val analyticsEventId: Long,
)
