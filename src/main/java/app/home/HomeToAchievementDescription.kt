/*
 * Navigation action from home to an achievement description that passes the achievement id and its
 * new flag as Bundle arguments under fixed keys.
 */
package app.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

data class HomeToAchievementDescription(val achievementId: Int, val newAchievement: Boolean) : NavDirections {
    /**
     * A fresh Bundle is built each time this is read.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putInt("achievementId", achievementId)
            bundle.putBoolean("newAchievement", newAchievement)
            return bundle
        }

    override val actionId: Int
        get() = R.id.home_to_achievement_description

    override fun toString(): String =
        "ActionHomeFragmentToAchievementDescription(achievementId=$achievementId, newAchievement=$newAchievement)"
}
