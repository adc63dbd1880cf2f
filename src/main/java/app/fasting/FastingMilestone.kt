package app.fasting

/**
 * Which end of a fasting window a time belongs to.
 */
enum class FastingMilestone {
    Start,
    Goal
}
