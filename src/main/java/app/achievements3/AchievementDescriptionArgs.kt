/*
 * Holds the two navigation arguments for the achievement description sheet and rebuilds them from
 * a Bundle. fromBundle demands an achievementId key and throws IllegalArgumentException without
 * it, while a missing newAchievement key falls back to false.
 */
package app.achievements3

import android.os.Bundle
import androidx.navigation.NavArgs

data class AchievementDescriptionArgs(
    val achievementId: Int,
    val newAchievement: Boolean
) : NavArgs {

    override fun toString(): String =
        "AchievementDescriptionBottomSheetFragmentArgs(achievementId=$achievementId, newAchievement=$newAchievement)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AchievementDescriptionArgs {
            bundle.setClassLoader(AchievementDescriptionArgs::class.java.classLoader)
            val __achievementId : Int
            // The key is checked first because getInt returns 0 for an absent key, which could not
            // be told apart from a real id of 0.
            if (bundle.containsKey("achievementId")) {
                __achievementId = bundle.getInt("achievementId")
            } else {
                throw IllegalArgumentException("Required argument \"achievementId\" is missing and does not have an android:defaultValue")
            }
            val __newAchievement : Boolean
            if (bundle.containsKey("newAchievement")) {
                __newAchievement = bundle.getBoolean("newAchievement")
            } else {
                __newAchievement = false
            }
            return AchievementDescriptionArgs(__achievementId, __newAchievement)
        }
    }
}
