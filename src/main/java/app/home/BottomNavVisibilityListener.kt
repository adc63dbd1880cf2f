/*
 * Shows or hides the home screen's bottom navigation bar each time the navigation controller
 * reaches a new destination. The listener holds the HomeFragment and sets bottomNav to VISIBLE for
 * a fixed set of destination ids and to GONE for every other id. It then calls the fragment's
 * updateBottomNavVisibility.
 */
package app.home

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import android.os.Bundle
import android.view.View
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.HomeFragment

class BottomNavVisibilityListener(private val fragment: HomeFragment) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Destinations on which the bottom navigation stays visible
        when (destination.id) {
            // Any id not listed here falls to the else branch, so a destination missing from this
            // list hides the bar.
            R.id.mealPlanFragment,
            R.id.bottom_nav_destination_1,
            R.id.bottom_nav_destination_2,
            R.id.bottom_nav_destination_3,
            R.id.learn_tab,
            R.id.bottom_nav_destination_5,
            R.id.bottom_nav_destination_6,
            R.id.lockedContentScreen,
            R.id.profileFragment,
            R.id.bottom_nav_destination_9,
            R.id.bottom_nav_destination_10,
            R.id.bottom_nav_destination_11,
            R.id.bottom_nav_destination_12,
            R.id.bottom_nav_destination_13,
            R.id.bottom_nav_destination_14,
            R.id.bottom_nav_destination_15,
            R.id.diary_fragment,
            R.id.fasting_deep_link_destination,
                -> fragment.binding.bottomNav.visibility = View.VISIBLE

            else -> fragment.binding.bottomNav.visibility = View.GONE

        }
        // Called after the visibility has been assigned in either branch, so the fragment sees the
        // value just set.
        fragment.updateBottomNavVisibility()
    }
}
