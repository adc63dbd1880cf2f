package paywall

/**
 * Where the fasting deep-link destination was opened from; sent as its "source" argument.
 */
enum class OpeningSource { Diary }
