/*
 * Shows the water tracker as a bottom sheet whose body is a Compose screen. The dialog gets an
 * expanded theme and a show listener holding this fragment, and the content receives a
 * fragment-scoped view model, the injected unit helpers and the navigation controller.
 */
package com.veltelio.uniwell.presentation.trackers.fragments

import app.dialog.BaseBottomSheetFragment
import compose.WaterTrackerContent
import dialogs.BottomSheetShowListener
import units.UnitSystemManager
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.amounts.UnitFormatter
import watertracker.WaterTrackerViewModel

/**
 * The constructor takes arguments, so the system can only recreate this fragment through a
 * fragment factory that supplies them.
 */
class WaterTrackerFragment(
    private val unitFormatter: UnitFormatter,
    private val unitSystemManager: UnitSystemManager,
) : BaseBottomSheetFragment(R.layout.dialog_water_tracker) {

    override fun getTheme(): Int =
        R.style.ExpandedBaseBottomSheetDialog

    /**
     * Scoped to this fragment, so one instance survives configuration changes and is cleared when
     * the fragment is finally destroyed.
     */
    private val viewModel: WaterTrackerViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener(BottomSheetShowListener(this@WaterTrackerFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                WaterTrackerContent(
                    viewModel = viewModel,
                    unitFormatter = unitFormatter,
                    unitSystemManager = unitSystemManager,
                    navController = findNavController(),
                )
            }
        }
    }
}
