/*
 * Shows the BMI explanation in a bottom sheet. When the view is created, it logs a shown event,
 * limits the sheet height and fills the shared definition layout with the BMI title and
 * description strings.
 */
package com.veltelio.uniwell.presentation.info.fragment

import analytics.Analytics
import android.os.Bundle
import android.view.View
import app.dialog.BaseBottomSheetFragment
import base.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DDefinitionInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.analytics.events2.SignUpQuizResultsBmiShownEvent
import app.ui2.setMaxHeightPercent

class BmiInfoFragment(
    private val analytics: Analytics
) : BaseBottomSheetFragment(R.layout.d_definition_info) {

    private val binding by viewBinding(DDefinitionInfoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so the event is logged again whenever the view is
        // rebuilt.
        analytics.logEvent(SignUpQuizResultsBmiShownEvent)

        // This cast throws ClassCastException if the fragment's dialog is not a BottomSheetDialog.
        val dialog = dialog as BottomSheetDialog
        dialog.setMaxHeightPercent(0.95f, 3, requireActivity())

        with(binding) {
            subtitleText.text = getString(R.string.quiz_bmi_description)
            titleText.text = getString(R.string.quiz_bmi_btn_start)
        }
    }
}
