/*
 * Opens the achievement description for each received achievement, passing its id and true.
 */
package app.home

import achievements3.Achievement
import com.veltelio.uniwell.presentation.home.HomeFragment

class ScoreCollector(
    val fragment: HomeFragment
) {
    suspend fun emit(result: Achievement) {
        val action = HomeToAchievementDescription(result.id, true)
        fragment.navigateTo(action, null)
    }
}
