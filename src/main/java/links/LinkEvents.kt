package links

/** A legal link opened from a screen, logged as the legal-docs event (policy, screen). */
typealias LinkEvent = legalevents.AnalyticsEvent

/** The legal document a link opens. */
typealias LinkType = legalevents.PolicyType

/** The screen a legal link was opened from. */
typealias LinkSource = legalevents.EventScreen
