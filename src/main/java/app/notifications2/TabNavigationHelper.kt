package app.notifications2

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.veltelio.uniwell.R
import com.veltelio.uniwell.app.App
import com.veltelio.uniwell.presentation.home.HomeFragment

/**
 * Selects a tab of the home shell from a screen shown over it: the tab's item goes to the home view model's
 * navigation events, which the shell's bottom bar follows.
 */
class TabNavigationHelper(private val app: App) {

    enum class Tab(val itemId: Int) {
        MealPlan(R.id.mealPlanFragment),
    }

    /** Does nothing when the activity in the foreground shows no home shell. */
    suspend fun selectTab(tab: Tab) {
        val activity = app.currentActivity as? FragmentActivity ?: return
        val home = findHome(activity.supportFragmentManager) ?: return
        home.viewModel.navigationEvents.send(tab.itemId)
    }

    private fun findHome(manager: FragmentManager): HomeFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? HomeFragment ?: findHome(it.childFragmentManager) }
}
