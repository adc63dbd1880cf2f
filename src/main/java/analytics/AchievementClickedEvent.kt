package analytics

import analytics3.AnalyticsEvent

/**
 * Sent when an achievement in the list is clicked, with its id and status.
 */
data object AchievementClickedEvent : AnalyticsEvent(eventName = "achievementClicked")
