package analytics4

/** One-shot effects of AnalyticsViewModel's screen. */
sealed interface ScreenEffect
