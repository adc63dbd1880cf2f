/*
 * Wraps a single Boolean flag in a data class.
 */
package app.model3

data class AllAchievementsCollected(
    val value: Boolean,
)
