/*
 * Each emitted Unit navigates the home fragment to the loading screen through an action-only
 * direction without arguments.
 */
package app.home

import androidx.navigation.ActionOnlyNavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.HomeFragment

class ShowLoadingCollector(
    val fragment: HomeFragment
) {
    suspend fun emit(value: Unit) {
        val actionData = ActionOnlyNavDirections(R.id.loadingFragment)
        fragment.navigateTo(actionData, null)
    }
}
