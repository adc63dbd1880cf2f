/*
 * Hosts the change-plan flow inside a bottom sheet. The sheet embeds a navigation host, inflates
 * the change-plan graph starting at the change-plan screen, and hands that screen the navigation
 * argument in a bundle under the "data" key. Back presses go to ChangePlanViewModel instead of the
 * dialog's default handling. The sheet also collects three view model flows.
 */
package com.veltelio.uniwell.presentation.fasting.changePlan.fragments

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import bx.ChangePlanBottomSheetArgs
import app.dialog.BaseBottomSheetFragment
import com.veltelio.uniwell.presentation.fasting.changePlan.models.ChangePlanArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.unimeal.android.R
import dx.ChangePlanViewModel
import java.io.Serializable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui2.setMaxHeightPercent

class ChangePlanBottomSheet : BaseBottomSheetFragment(R.layout.d_fasting_change_plan_bottom_sheet) {

    private val navArgs by navArgs<ChangePlanBottomSheetArgs>()
    /**
     * Scoped to this fragment, so the back-press callback and the flow collectors below share one
     * instance.
     */
    private val viewModel by viewModels<ChangePlanViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The callback is enabled from creation, so every back press in the dialog reaches
        // viewModel.onBackPressed. It is tied to this fragment's lifecycle and is removed when the
        // fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        }
        dialog.onBackPressedDispatcher.addCallback(this, callback)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set max height
        (dialog as BottomSheetDialog).setMaxHeightPercent(
            activity = requireActivity(),
            heightPercent = 0.95f
        )

        // Set graph
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val navController = navHostFragment.navController
        // The start destination is set explicitly before the graph is attached, so the flow opens
        // on changePlanFragment whatever the resource declares.
        val graph =
            navController.navInflater.inflate(R.navigation.nav_fasting_change_plan)
                .apply { setStartDestination(R.id.changePlanFragment) }

        // Pass the plan arguments on to the start destination under the "data" key
        val args = navArgs.data
        val startArgs = Bundle()
        // The bundle method is chosen from the ChangePlanArgs class, not the runtime value.
        // Parcelable wins if both interfaces apply; if neither applies, view creation throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ChangePlanArgs::class.java)) {
            startArgs.putParcelable("data", args as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ChangePlanArgs::class.java)) {
                throw UnsupportedOperationException(
                    ChangePlanArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            startArgs.putSerializable("data", args as Serializable)
        }
        // Attaching the graph with startArgs passes the "data" entry to the start destination.
        navController.setGraph(graph, startArgs)

        // Observe view model flows
        viewModel.stepsFlow.onEach { data ->

        }.launchIn(lifecycleScope)
        viewModel.weightsFlow.onEach { data ->

        }.launchIn(lifecycleScope)
        viewModel.stateFlow.onEach { state ->

        }.launchIn(lifecycleScope)
    }

    companion object {
        const val defaultIndex = 0
    }
}
