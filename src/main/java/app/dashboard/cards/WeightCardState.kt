/*
 * Weight card data; the achievement and tracked weight are nullable, and progress starts at 0.
 */
package app.dashboard.cards

import app.model2.AchievementResult
import app.model5.Amount

data class WeightCardState(
    val weightAchievement: AchievementResult?,
    val weightGoalProgress: Float,
    val trackedWeight: Amount?,
)
