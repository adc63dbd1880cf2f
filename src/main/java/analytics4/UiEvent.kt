package analytics4

/** One-shot events of AnalyticsViewModel's screen. */
sealed interface UiEvent
