/*
 * Passes each received navigation direction straight to the home fragment's navigateTo with no
 * extras.
 */
package app.home

import androidx.navigation.NavDirections
import com.veltelio.uniwell.presentation.home.HomeFragment

class NavigationEventCollector(
    val fragment: HomeFragment
) {
    suspend fun emit(result: NavDirections) {
        fragment.navigateTo(result, null)
    }
}
