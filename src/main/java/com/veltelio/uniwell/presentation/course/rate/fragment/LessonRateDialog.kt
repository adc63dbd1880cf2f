package com.veltelio.uniwell.presentation.course.rate.fragment

import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import app.ui.binding.FormWithCheckboxesBinding
import com.veltelio.uniwell.R
import course.rate.viewmodel.LessonRateViewModel

/**
 * The lesson rating sheet: the three reason checkboxes, the review input and the bottom buttons.
 */
class LessonRateDialog : BaseBottomSheetFragment(R.layout.d_lesson_rate) {

    val viewModel by viewModels<LessonRateViewModel>()
    private val binding by viewBinding(FormWithCheckboxesBinding::bind)

    fun updateReviewHint(@StringRes hintRes: Int) {
        binding.inputLayout.hint = getString(hintRes)
    }
}
