/*
 * Pairs a field name with its text value, both non-null strings.
 */
package app.analytics.model

class EventField(
    val field: String,
    val value: String
)
