/*
 * Shows a dialog styled with the AccentBlurDark_BottomSheetDialog theme, applies dark edge-to-edge
 * styling once its view exists, and closes itself when the got-it button is tapped.
 */
package com.veltelio.uniwell.presentation.course.lesson.fragment

import android.os.Bundle
import android.view.View
import app.ui.util2.setThrottledClickListener
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FWordGameOnboardTooltipBinding
import app.dialog.BaseDialogFragment
import app.dialog.viewBinding
import app.ui.extensions.applyDarkEdgeToEdge

class WordGameOnboardTooltipFragment : BaseDialogFragment(R.layout.f_word_game_onboard_tooltip) {

    /**
     * Bound from the layout passed to the BaseDialogFragment constructor, so it is first read in
     * onViewCreated.
     */
    private val binding by viewBinding(FWordGameOnboardTooltipBinding::bind)

    override fun getTheme(): Int = R.style.AccentBlurDark_BottomSheetDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDarkEdgeToEdge()

        binding.gotItButton.setThrottledClickListener { dismiss() }
    }
}
