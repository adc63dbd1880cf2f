/*
 * Shows a settings screen for choosing a unit system from a radio group, built the same way as the
 * language screen. The view model's errorFlow and unitSystemFlow are collected in
 * viewLifecycleScope by observer objects that receive the fragment. The radio group reports check
 * changes to a UnitSystemRadioListener. Unlike the language screen, the flows are started before
 * the UI listeners are attached. Only a resumed analytics event is logged.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import app.dialog.BaseFragment
import base.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FSelectUnitSystemBinding
import lifecycle.viewLifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.profile.nav.UnitSystemOptionsObserver
import app.profile.nav.UnitSystemRadioListener
import app.profile.nav.UnitSystemRetryObserver
import app.units2.UnitSystem
import profile.viewmodel.SelectUnitSystemViewModel

class SelectUnitSystemFragment(
    private val analytics: Analytics
) : BaseFragment(R.layout.f_select_unit_system) {
    internal val binding by viewBinding(FSelectUnitSystemBinding::bind)
    internal val viewModel: SelectUnitSystemViewModel by viewModels()

    /**
     * Starts empty and is never assigned here. It is public, so the observers and listener that
     * receive the fragment can read and replace it.
     */
    var units = listOf<UnitSystem>()

    /**
     * Only the top inset becomes padding, which keeps the toolbar below the status bar and leaves
     * the other sides as laid out.
     */
    override fun applyInsets(insets: Insets) {
        binding.root.updatePadding(top = insets.top)
    }

    override fun onResume() {
        super.onResume()
        analytics.log(Event.UnitSystemScreenResumed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFlows()
        initUi()
    }

    private fun initUi(){
        // The back arrow goes through the activity's back dispatcher, so registered back callbacks
        // run as they do for system back.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.unitSystemGroup.setOnCheckedChangeListener(UnitSystemRadioListener(this))
    }

    /**
     * Each launchIn starts a separate collection job in viewLifecycleScope, and the returned Job
     * is discarded. Stopping a collection therefore depends entirely on that scope.
     */
    private fun initFlows(){
        with(viewModel) {
            // Inside with(viewModel), plain this means the view model, so
            // this@SelectUnitSystemFragment is needed to pass the fragment. The retry observer
            // receives both the fragment and the view model.
            errorFlow.onEach(UnitSystemRetryObserver(this@SelectUnitSystemFragment, this)).launchIn(viewLifecycleScope)
            // The observer fills the fragment's units and rebuilds the radio buttons.
            unitSystemFlow.onEach(UnitSystemOptionsObserver(this@SelectUnitSystemFragment)).launchIn(viewLifecycleScope)
        }
    }
}
