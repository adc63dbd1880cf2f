package app.home

import app.ui.extensions.NavigationAttachListener
import com.veltelio.uniwell.presentation.home.HomeFragment
import com.veltelio.uniwell.R
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavTabCollector(
    val fragment: HomeFragment
) {
    suspend fun emit(it: Int) {
        val bottomNav: BottomNavigationView = fragment.binding.bottomNav
        // The selection work runs on the view's queue rather than inline in this coroutine. A deep link's event picks the
        // tab whose screen takes the stored intention (the diary, the meal plan, the profile); the fasting event opens the
        // fasting screen in the tab host, under the bottom bar; a tab's own id selects it.
        fun block() {
            when (it) {
                R.id.openFastingPage -> fragment.navController.navigate(R.id.fasting_deep_link_destination)
                R.id.homeDeepLinkNavigationEvent -> bottomNav.selectedItemId = R.id.diary_fragment
                R.id.homeTabHomeNavigationEvent -> bottomNav.selectedItemId = R.id.mealPlanFragment
                R.id.homeTabsNavigationEvent -> bottomNav.selectedItemId = R.id.profileFragment
                else -> bottomNav.selectedItemId = it
            }
        }
        // The tab change is posted to the view and tied to its attach state.
        val runnable = Runnable { block() }
        bottomNav.post(runnable)
        // The same runnable is also handed to an attach listener, so it is tied to the view's
        // attach state as well as posted.
        bottomNav.addOnAttachStateChangeListener(NavigationAttachListener(bottomNav, runnable))
    }
}
