/*
 * Lists the fasting states as analytics values, with each constant mapped to a camelCase string.
 */
package app.analytics.events2

enum class FastingState(val value: String) {
    FAST_NOT_STARTED(value = "fastNotStarted"),
    FAST_IN_PROGRESS(value = "fastInProgress"),
    EATING_WINDOW(value = "eatingWindow"),
    ONBOARDING(value = "onboarding");
}
