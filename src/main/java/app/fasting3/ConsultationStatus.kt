package app.fasting3

/**
 * Whether the current fasting or eating window is still running or has passed its deadline.
 */
enum class ConsultationStatus { InProgress, Exceeded }
