/*
 * Shows the awards screen by wiring AchievementsController to AchievementsViewModel and feeding
 * each non-null state into the controller. It also reacts to the view model's event flows by
 * showing the new-achievements bottom sheet or by navigating. All collectors run on viewLifecycle,
 * so they start in onViewCreated and stop with the view. Tearing the view down marks achievements
 * as shown, and creating it logs AwardsScreenShown.
 */
package com.veltelio.uniwell.presentation.achievements.fragments

import achievements.AchievementsViewModel
import analytics.Analytics
import app.analytics.events2.AwardsScreenShown
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialog.BaseFragment
import base.viewBinding
import com.veltelio.uniwell.NavGraphAppDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FAchievementsBinding
import com.veltelio.uniwell.presentation.achievements.adapter.controller.AchievementsController
import dagger.Lazy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import fragment.lifecycle.viewLifecycle
import reactivecircus.flowbinding.material.offsetChanges
import app.achievements3.AchievementsNewBottomSheetFragment
import kotlin.math.abs

/** The fragment for awards list. */
class AchievementsFragment(
    internal val analytics: Analytics,
    internal val newAchievementsDialog: Lazy<AchievementsNewBottomSheetFragment>
) : BaseFragment(R.layout.coordinator_image_list) {
    internal val viewModel by viewModels<AchievementsViewModel>()
    internal val binding by viewBinding(FAchievementsBinding::bind)
    /**
     * One controller lives per fragment instance and outlives view recreation; its listeners are
     * reassigned in every onViewCreated.
     */
    internal val achievementsController = AchievementsController()

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs on every view teardown, including configuration changes, not only when the screen
        // is left.
        viewModel.setAchievementsShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

            // Fades the header image out as the app bar collapses
            appBarLayout.offsetChanges().onEach {
                // The offset grows more negative as the bar collapses; for example, an offset of
                // -60 with a toolbar height of 120 gives alpha 1 - 0.5 = 0.5.
                imageView.alpha = 1 - abs(it).toFloat() / toolbar.height
            }.launchIn(viewLifecycle)

            // Listeners are assigned before the state collector below starts, so the first build
            // already carries them.
            achievementsController.achievementClickListener = { achievement ->
                viewModel.onAchievementsClicked(achievement)
            }
            achievementsController.onAnimationEndListener = {
                viewModel.setAnimationShown()
            }
            achievementsController.recentAchievementsVisibleListener = {
                viewModel.onRecentAchievementsVisible()
            }

            recyclerList.adapter = achievementsController.adapter
            imageView.setOnClickListener {
                findNavController().navigate(NavGraphAppDirections.actionGlobalStreakForeground())
            }
        }

        // Null states are skipped, so nothing is built until the view model emits data; each
        // emission rebuilds the list.
        viewModel.state.filterNotNull().onEach { achievementsController.setData(it) }.launchIn(viewLifecycle)
        viewModel.sharedEvents.onEach {
            // Every shared event, whatever its value, shows the sheet from dagger's Lazy, which
            // hands back the same instance each time.
            newAchievementsDialog.get().show(childFragmentManager, null)
        }.launchIn(viewLifecycle)
        viewModel.navigationEvents.onEach { findNavController().navigate(it) }.launchIn(viewLifecycle)

        // Logged on every view creation, including a return to this screen from the back stack.
        analytics.logEvent(AwardsScreenShown.instance)
    }

}
