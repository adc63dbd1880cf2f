package app.di.fragments

import android.os.Bundle
import androidx.navigation.NavDirections

data class AchievementDescriptionAction(
    val achievementId: Int,
    val newAchievement: Boolean
): NavDirections {
    /**
     * The bundle keys must match the names the destination reads its arguments by.
     */
    override fun getArguments(): Bundle =
        Bundle().apply {
            putInt("achievementId", achievementId)
            putBoolean("newAchievement", newAchievement)
        }

    /**
     * The id of the navigation action this object describes.
     */
    override fun getActionId(): Int = 2131361878

    override fun toString(): String =
        "ActionAchievementsToAchievementDescription(achievementId=$achievementId, newAchievement=$newAchievement)"
}
