package app.di.fragments

import android.os.Bundle
import G4.Z_2

data class AchievementDescriptionAction(
    val achievementId: Int,
    val newAchievement: Boolean
): Z_2 {
    /**
     * The bundle keys must match the names the destination reads its arguments by.
     */
    override fun a(): Bundle =
        Bundle().apply {
            putInt("achievementId", achievementId)
            putBoolean("newAchievement", newAchievement)
        }

    /**
     * The id of the navigation action this object describes.
     */
    override fun b(): Int = 2131361878

    override fun toString(): String =
        "ActionAchievementsToAchievementDescription(achievementId=$achievementId, newAchievement=$newAchievement)"
}
