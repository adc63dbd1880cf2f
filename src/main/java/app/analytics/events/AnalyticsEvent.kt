/*
 * Immutable analytics event that pairs an event type with optional maps of event, user, group and
 * group properties, and prints them all in a readable form.
 */
package app.analytics.events

data class AnalyticsEvent(
    val eventType: String,
    val eventProperties: LinkedHashMap<*, *>?,
    val userProperties: LinkedHashMap<*, *>?,
    val groups: LinkedHashMap<*, *>?,
    val groupProperties: LinkedHashMap<*, *>?
) {
    /**
     * Prints under the name Event rather than AnalyticsEvent, listing null maps as null.
     */
    override fun toString(): String {
        return "Event(" +
            "eventType=$eventType, eventProperties=$eventProperties, " +
            "userProperties=$userProperties, groups=$groups, groupProperties=$groupProperties" +
            ")"
    }
}
