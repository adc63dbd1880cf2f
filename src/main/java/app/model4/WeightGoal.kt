/*
 * Describes a weight goal with start and end weights as amounts, a completion flag and the related
 * achievement results.
 */
package app.model4

import app.model2.AchievementResult
import app.model5.Amount

data class WeightGoal(
    val weightStart: Amount,
    val weightEnd: Amount,
    val isCompleted: Boolean,
    val achievements: List<AchievementResult>
)
