/*
 * Shows a grid of badges from the view model's goals flow and opens a description dialog for a
 * tapped badge. On view creation it logs an open event, starts the view model's map-score check,
 * attaches the badge controller's adapter, and gives its span lookup to the grid. It then feeds
 * each goals list into the controller while the view lives.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import analytics.Analytics
import app.dialog.BaseFragment
import app.dialog.viewBinding
import app.profile.nav.GoalDescriptionDialogArgs
import app.viewmodel.factory.ViewModelFactory
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FGoalsListBinding
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.BadgeController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import fragment.lifecycle.viewLifecycle
import profile.viewmodel.GoalsListViewModel

class GoalsListFragment(
    internal val viewModelFactory: ViewModelFactory,
    private val analytics: Analytics,
) : BaseFragment(R.layout.f_goals_list) {

    private val viewModel: GoalsListViewModel by viewModels { viewModelFactory }

    private val binding by viewBinding(FGoalsListBinding::bind)

    /**
     * Created once per fragment instance, so its adapter is reattached to each new recycler view
     * in onViewCreated.
     */
    internal val badgeController = BadgeController()

    /**
     * Only the top inset is applied, as root padding; the other sides are left unchanged.
     */
    override fun applyInsets(insets: Insets) {
        binding.root.updatePadding(top = insets.top)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logEvent(Event.GoalsListScreenOpened)

        // Runs on every view creation, not once per fragment.
        viewModel.startCheckingMapScore()

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        binding.recyclerView.apply {
            adapter = badgeController.adapter
        }

        badgeController.apply {
            // The span lookup is set only when the layout manager is a GridLayoutManager;
            // otherwise the cast yields null and nothing is set.
            spanCount = 3
            (binding.recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup = spanSizeLookup

            // Only the badge id travels to the dialog; it loads the rest itself from that id.
            badgeClickListener = { badgeId ->
                findNavController().navigate(
                    R.id.action_goalsList_to_goalDescription,
                    GoalDescriptionDialogArgs(badgeId).toBundle()
                )
            }
        }

        // Each emitted list replaces the controller's data, and collection is tied to the view
        // lifecycle.
        viewModel
            .goals
            .onEach { goals -> badgeController.setData(goals) }
            .launchIn(viewLifecycle)
    }
}
