package com.veltelio.uniwell.presentation.home

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.dialog.BaseFragment
import app.dialog.viewBinding
import app.home.BottomNavTabCollector
import app.home.BottomNavVisibilityListener
import app.home.HomeViewModel
import app.home.observeViewModelSuspend
import app.rating.MarkRateUsAsShownUseCase
import app.splash2.BuildConfiguration
import androidx.fragment.app.DialogFragment
import com.google.android.play.core.review.ReviewManager
import javax.inject.Provider
import kotlinx.coroutines.launch
import popup.UserFlowCoordinator
import com.veltelio.uniwell.R
import databinding.FHomeBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The home shell: the tab screens live in a nested nav host above the bottom navigation; popups and
 * full-screen destinations open through the activity's graph with navigateTo. The popups that the user
 * flow coordinator hands out one at a time open here (observeViewModelSuspend); the rate-us and review
 * dialogs come fresh from their providers for each popup.
 */
class HomeFragment(
    val analytics: Analytics,
    val userFlowCoordinator: UserFlowCoordinator,
    val buildConfiguration: BuildConfiguration,
    val reviewManager: ReviewManager,
    val markRateUsAsShownUseCase: MarkRateUsAsShownUseCase,
    val rateUsDialog: Provider<out DialogFragment>,
    val reviewDialog: Provider<out DialogFragment>,
) : BaseFragment(R.layout.f_home) {

    val binding by viewBinding(FHomeBinding::bind)

    /** The home activity's view model: its navigation events select a tab. */
    val viewModel: HomeViewModel by activityViewModels()

    /** Set when a deep link selected the tab, so the next tab event is tagged as a deep link. */
    var openedFromDeeplink = false

    /** The nav controller of the tab host. */
    val navController: NavController
        get() = binding.navHostContainer.getFragment<NavHostFragment>().navController

    val backStackListener = BottomNavVisibilityListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // The inset goes to whichever view sits at the bottom edge.
            val barShown = binding.bottomNav.visibility == View.VISIBLE
            binding.bottomNav.updatePadding(bottom = if (barShown) bottom else 0)
            binding.navHostContainer.updatePadding(bottom = if (barShown) 0 else bottom)
            insets
        }
        val bottomNav = binding.bottomNav
        // The menu is inflated before linking to the nav controller so items map to destinations.
        bottomNav.inflateMenu(R.menu.home_tab_bar)
        bottomNav.setupWithNavController(navController)
        navController.removeOnDestinationChangedListener(backStackListener)
        navController.addOnDestinationChangedListener(backStackListener)
        bottomNav.itemIconTintList = null
        viewModel.navigationEventsState.onEach(BottomNavTabCollector(this)::emit).launchIn(viewLifecycleOwner.lifecycleScope)
        // A feature's star-rating popup (the map scores sheet), which the rate manager asks for, opens over the shell.
        viewModel.featureEventsState.onEach { feature ->
            navigateTo(object : NavDirections {
                override val actionId = R.id.action_global_map_scores
                override val arguments = bundleOf("eventName" to feature)
            })
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewLifecycleOwner.lifecycleScope.launch { observeViewModelSuspend(this@HomeFragment) }
    }

    override fun onResume() {
        super.onResume()
        // A deep link that the launcher or a new intent left pending opens its tab.
        viewModel.enqueueHandleDeepLink()
    }

    /** Hands the navigation-bar inset again to the views, after the bottom bar was shown or hidden. */
    fun updateBottomNavVisibility() {
        ViewCompat.requestApplyInsets(binding.root)
    }
}
