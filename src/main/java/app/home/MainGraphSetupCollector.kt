/*
 * Prepares the bottom bar by choosing the full or podcast-free menu from the view model and
 * binding it to the fragment's navigator, then installs custom item handling and the back stack
 * listener.
 */
package app.home

import androidx.navigation.ui.setupWithNavController
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.HomeFragment
import com.google.android.material.navigation.NavigationBarView
import app.callbacks3.NavigationItemListener

class MainGraphSetupCollector(
    val fragment: HomeFragment
) {
    suspend fun setup() {
        val fullMenu = fragment.viewModel.shouldShowFullMenu()
        val bottomNav: NavigationBarView = fragment.binding.bottomNav
        val menuId = if (fullMenu) R.menu.home_tab_bar else R.menu.home_tab_bar_no_podcast
        bottomNav.inflateMenu(menuId)
        val navigator = fragment.navigator
        bottomNav.setupWithNavController(navigator)
        // Set after setupWithNavController, so this listener replaces the one that call installed.
        bottomNav.setOnItemSelectedListener(NavigationItemListener(fragment))
        val navController = fragment.navigator
        val listener = fragment.backStackListener
        // Removing first keeps a repeated setup from registering the same listener twice.
        navController.removeOnDestinationChangedListener(listener)
        fragment.navigator.addOnDestinationChangedListener(listener)
        bottomNav.setItemIconTintList(null)
    }
}
