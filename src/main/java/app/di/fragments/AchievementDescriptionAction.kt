/*
 * Navigation action that carries an achievement id and a new-achievement flag to the achievement
 * description destination, packing both into a fresh argument Bundle each time arguments is read.
 */
package app.di.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

data class AchievementDescriptionAction(
    val achievementId: Int,
    val newAchievement: Boolean
): NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            // The receiving screen must read these exact keys; renaming one here breaks its
            // argument lookup.
            putInt("achievementId", achievementId)
            putBoolean("newAchievement", newAchievement)
        }

    override val actionId: Int get() = R.id.action_achievements_to_achievement_description

    override fun toString(): String =
        "ActionAchievementsToAchievementDescription(achievementId=$achievementId, newAchievement=$newAchievement)"
}
