/*
 * Turns each event name into a HomeToDraveBexBottomSheet action and navigates the home fragment to
 * it.
 */
package app.home

import com.veltelio.uniwell.presentation.home.HomeFragment

class AnalyticsEventCollector(
    val fragment: HomeFragment
) {
    suspend fun emit(eventName: String) {
        val action = HomeToDraveBexBottomSheet(eventName)
        fragment.navigateTo(action, null)
    }
}
