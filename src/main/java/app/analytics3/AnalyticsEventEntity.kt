/*
 * Immutable record of an id, a name and a date kept as a String, compared by value.
 */
package app.analytics3

data class AnalyticsEventEntity(
    val id: Long,
    val name: String,
    val date: String
)
