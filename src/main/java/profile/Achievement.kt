/*
 * Pairs an achievement id with whether a new goal should follow.
 */
package profile

data class Achievement(
    val achievementId: String,
    val shouldSetNewGoal: Boolean,
)
