/*
 * Shows a full-height bottom sheet that hosts its own nested navigation graph for a custom entry
 * flow, handing its navigation arguments to that graph. It dismisses itself when the view model
 * emits a successful validation, and it logs an analytics event each time its view is created.
 */
package com.veltelio.uniwell.presentation.trackers.fragments

import analytics.Analytics
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.google.android.material.bottomsheet.BottomSheetDialog
import customentry.CustomEntryBottomSheetDialogArgs
import app.dialog.BaseBottomSheetFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.viewLifecycleScope
import app.analytics2.AlteTorMapper
import app.ui2.setMaxHeightPercent
import app.tracker.foodinfo.CustomEntryViewModel
import entrymodels.ValidationEvent

class CustomEntryBottomSheetDialog(
    private val analytics: Analytics,
) : BaseBottomSheetFragment(R.layout.fragment_custom_entry) {

    private val args by navArgs<CustomEntryBottomSheetDialogArgs>()
    private val viewModel by viewModels<CustomEntryViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast makes a base dialog that is not a BottomSheetDialog fail here, ahead of the
        // cast in onViewCreated.
        return super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).setMaxHeightPercent(
            heightPercent = 1f,
            state = 3,
            activity = requireActivity()
        )

        val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host)
        navHostFragment as NavHostFragment
        val navController = navHostFragment.navController

        // The graph is set in code so that args.toBundle() becomes the start destination's
        // arguments; this relies on the nav_host child already existing in the created view.
        val graph = navController.navInflater.inflate(R.navigation.custom_entry_graph)
        navController.setGraph(graph, args.toBundle())

        // A completed save closes the dialog (a rejected entry stays, its form shows the message);
        // collection stops with the view lifecycle.
        viewModel.eventFlow
            .onEach { if (it is ValidationEvent.Success) dismiss() }
            .launchIn(viewLifecycleScope)

        // Runs on every view creation, so a recreated view logs again; photoSource is included
        // only when it is non-null.
        analytics.trackEvent(
            event = Event.CustomEntry,
            params = buildMap {
                put("source", args.source)
                put("alteTor", AlteTorMapper.map(args.alteTor))
                args.photoSource?.let { put("photoSource", it) }
            },
        )
    }
}
