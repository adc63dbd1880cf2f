package countdown

/**
 * The unit a countdown timer counts in: whole seconds, or milliseconds in steps.
 */
enum class TimeUnit { SECONDS, MILLISECONDS }
