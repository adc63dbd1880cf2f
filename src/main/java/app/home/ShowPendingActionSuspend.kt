/*
 * Only asks the fragment to refresh its bottom navigation visibility.
 */
package app.home

import com.veltelio.uniwell.presentation.home.HomeFragment

fun showPendingActionSuspend(f: HomeFragment) {
    f.updateBottomNavVisibility()
}
