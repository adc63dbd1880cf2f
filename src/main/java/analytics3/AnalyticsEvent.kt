/*
 * Events carry their name as a string; NamedEvent accepts any name.
 */
package analytics3

abstract class AnalyticsEvent(val eventName: String) {
  object AppExpandedEvent : AnalyticsEvent("appExpanded")

  open class NamedEvent(name: String) : AnalyticsEvent(name)
}
