/*
 * Hands each emitted goals state straight to the goals list fragment's badgeController through
 * setData.
 */
package app.profile.nav

import com.veltelio.uniwell.presentation.home.screens.profile.fragments.GoalsListFragment
import profile.GoalsState

class GoalsListDataCollector(
    private val fragment: GoalsListFragment
) : suspend (GoalsState) -> Unit {

    override suspend fun invoke(value: GoalsState) {
        with(receiver = fragment) {
            badgeController.setData(value)
        }
    }
}
