package app.home

import app.ui.extensions.NavigationAttachListener
import com.veltelio.uniwell.presentation.home.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavTabCollector(
    val fragment: HomeFragment
) {
    suspend fun emit(it: Int) {
        val bottomNav: BottomNavigationView = fragment.binding.bottomNav
        // The selection work runs on the view's queue rather than inline in this coroutine.
        val block = { bottomNav.selectedItemId = it }
        // The tab change is posted to the view and tied to its attach state.
        val runnable = Runnable { block() }
        bottomNav.post(runnable)
        // The same runnable is also handed to an attach listener, so it is tied to the view's
        // attach state as well as posted.
        bottomNav.addOnAttachStateChangeListener(NavigationAttachListener(bottomNav, runnable))
    }
}
