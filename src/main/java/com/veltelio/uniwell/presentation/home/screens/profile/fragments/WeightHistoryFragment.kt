/*
 * Shows a paged weight history in a RecyclerView driven by a ProgressHistoryController. The
 * controller is built in onCreate, before any view exists, so onViewCreated can attach its adapter
 * and listeners. On each resume the fragment logs a view event and calls loadHistory(true).
 * Scrolling near the end calls loadHistory(false). Each uiState emission is pushed into the
 * controller, while history emissions go to a WeightHistoryStateObserver. applyInsets shifts the
 * toolbar, app bar, list and bottom border clear of the system bars.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import analytics.Analytics
import common.appbar.AppBarWithTabsAppearanceAdjuster
import app.dialog.BaseFragment
import base.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FWeightHistoryBinding
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.ProgressHistoryController
import app.amounts.UnitFormatter
import lifecycle.viewLifecycleScope
import app.ui2.NavigationMode
import app.ui2.detectNavigationMode
import app.ui2.ResourceUtils
import app.database.MealPlanActionFunction
import app.navigation.builders.DispatchingLambda
import app.profile.nav.WeightHistoryStateObserver
import androidx.core.graphics.Insets
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import profile.viewmodel.WeightHistoryViewModel

/**
 * Dependencies come through the constructor, so the system can only re-create this fragment
 * through a FragmentFactory that supplies them.
 */
class WeightHistoryFragment(
    private val analytics: Analytics,
    private val appBarAppearanceAdjuster: AppBarWithTabsAppearanceAdjuster,
    private val unitFormatter: UnitFormatter,
) : BaseFragment(R.layout.f_weight_history) {

    internal val viewModel by viewModels<WeightHistoryViewModel>()

    internal val binding by viewBinding(FWeightHistoryBinding::bind)

    internal lateinit var controller: ProgressHistoryController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller belongs to the fragment instance and outlives view recreation, so each
        // new view reattaches the same adapter.
        controller = ProgressHistoryController(requireActivity(), unitFormatter)
    }

    override fun onResume() {
        super.onResume()
        analytics.log(Event.WeightHistoryScreen.VIEW)
        // This runs on every resume, so returning to the screen reloads the history as well as
        // logging the view.
        viewModel.loadHistory(true)
    }

    /**
     * Assigned in onViewCreated and read by scrollListener, which is only registered after this
     * assignment.
     */
    private lateinit var layoutManager: LinearLayoutManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        appBarAppearanceAdjuster.initialize(binding.appbarLayout, viewLifecycleOwner.lifecycleScope, DispatchingLambda(this, 5) as (Int) -> Unit)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        binding.recyclerView.run {
            adapter = controller.adapter
            // The manager is also kept in a field so the scroll listener can query positions
            // without casting the RecyclerView's manager.
            layoutManager = LinearLayoutManager(requireContext()).also { lm ->
                this@WeightHistoryFragment.layoutManager = lm
            }
            setController(controller)
            addOnScrollListener(scrollListener)
        }
        @Suppress("UNCHECKED_CAST")
        controller.deleteListener = MealPlanActionFunction(this, 4) as (String) -> Unit

        viewModel.run {
            // Both flows run in the view's lifecycle scope, so controller updates happen on the main thread.
            uiState.onEach { state ->
                controller.setData(state)
            }.launchIn(viewLifecycleScope)

            history.onEach(WeightHistoryStateObserver(this@WeightHistoryFragment, this)).launchIn(viewLifecycleScope)
        }
    }

    // Requests the next page once the list stops scrolling near its end
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // With itemCount 20, a load fires once the last visible position is 13 or higher.
                // On an empty list, findLastVisibleItemPosition returns -1, which still exceeds
                // -8, so any idle scroll requests a page.
                if (lastVisibleItem > layoutManager.itemCount - VISIBLE_THRESHOLD)
                    viewModel.loadHistory(false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The listener is a fragment field that outlives the view, so it is detached from the old
        // RecyclerView here.
        binding.recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun applyInsets(insets: Insets) = with(binding) {
        toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.top
        }
        appbarLayout.updateLayoutParams<ViewGroup.LayoutParams> {
            // The app bar grows by the top inset so it can hold the toolbar after its margin
            // pushes it down.
            height += insets.top
        }

        recyclerView.updatePadding(bottom = insets.bottom)

        //Button navigation
        if (requireContext().detectNavigationMode() == NavigationMode.BUTTONS) {
            bottomBorder.updateLayoutParams {
                // With button navigation, the border covers the bottom inset plus 8dp.
                height = insets.bottom + ResourceUtils.dpToPx(requireContext(), 8f)
            }
        }
    }
}

/**
 * How many items from the end the last visible row must be before another page is requested.
 */
private const val VISIBLE_THRESHOLD = 8
