/*
 * Pushes one captured achievements state into the fragment's controller; every collect call sets
 * that same state again.
 */
package app.di.fragments

import com.veltelio.uniwell.presentation.achievements.fragments.AchievementsFragment
import app.achievements4.AchievementsState

class ViewStateCollector(
    private val state: AchievementsState,
    private val fragment: AchievementsFragment
) {
    suspend fun collect() {
        fragment.achievementsController.setData(state)
    }
}
