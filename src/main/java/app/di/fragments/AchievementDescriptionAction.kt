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
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("achievementId", achievementId)
            putBoolean("newAchievement", newAchievement)
        }

    /**
     * The id of the navigation action this object describes.
     */
    override val actionId: Int get() = 2131361878

    override fun toString(): String =
        "ActionAchievementsToAchievementDescription(achievementId=$achievementId, newAchievement=$newAchievement)"
}
