/*
 * Wraps any runtime string as a named analytics3 event, with no fixed name.
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

class StringNamedEvent(name: String) : AnalyticsEvent.NamedEvent(name)
