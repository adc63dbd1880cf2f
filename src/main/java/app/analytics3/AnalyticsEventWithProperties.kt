/*
 * Pairs one event with a list of property records; as a plain class it compares by reference, not
 * by content.
 */
package app.analytics3

class AnalyticsEventWithProperties(
    val analyticsEvent: AnalyticsEventEntity,
    val properties: List<AnalyticsEventPropertyEntity>
)
