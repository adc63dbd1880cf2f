package app.home

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import android.os.Bundle
import android.view.View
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
            // Any destination not in this list hides the bottom navigation.
            2131362923,
            2131363155,
            2131363153,
            2131362607,
            2131362874,
            2131363154,
            2131361864,
            2131362844,
            2131363058,
            2131363061,
            2131363316,
            2131363301,
            2131363302,
            2131363059,
            2131362684,
            2131362925,
            2131362477,
            2131362616,
                -> fragment.binding.bottomNav.visibility = View.VISIBLE

            else -> fragment.binding.bottomNav.visibility = View.GONE

        }
        // Runs after the visibility is set on every destination change, so it sees the new state.
        fragment.updateBottomNavVisibility()
    }
}
