package app.analytics

/**
 * Names of the analytics events that screens log by name, and the values of their parameters.
 */
object AnalyticsEvents {

    const val FEATURE_OPENED = "feature_opened"

    /** Values of the "feature_name" parameter: where a feature was opened from. */
    object OpenSource {
        const val LEARN = "learn"
    }
}
