package fasting.onboard2

/**
 * How demanding the recommended primary plans are.
 */
enum class Difficulty {
    Easy,
    Medium
}
