/*
 * Shows a bottom sheet whose entire root view is clickable, with clicks handed to
 * UpcomingFeatureClickListener. The sheet's height is capped through setMaxHeightPercent at 0.95,
 * with the activity passed in.
 */
package com.veltelio.uniwell.presentation.upcoming.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.unimeal.android.R
import databinding.DUpcomingFeatureBinding
import app.ui2.setMaxHeightPercent
import app.dialog.viewBinding
import listeners.UpcomingFeatureClickListener

class UpcomingFeatureFragment: BaseFragment(R.layout.d_upcoming_feature) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.root.setOnClickListener(UpcomingFeatureClickListener(this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).also {
            it.setMaxHeightPercent(0.95f, activity = requireActivity())
        }
    }

    /**
     * The binding delegate is first read in onViewCreated, after the view exists, so its place
     * below that method does not matter.
     */
    private val binding by viewBinding(DUpcomingFeatureBinding::bind)
}
