/*
 * Dialog that shows a lesson tooltip layout drawn edge to edge and is closed by its only button.
 */
package com.veltelio.uniwell.presentation.course.lesson.fragment

import android.os.Bundle
import android.view.View
import com.veltelio.uniwell.R
import databinding.FLessonTooltipBinding
import app.dialog.BaseDialogFragment
import app.dialog.viewBinding
import app.ui.extensions.applyDarkEdgeToEdge
import app.ui.util2.setThrottledClickListener

class LessonTooltipFragment : BaseDialogFragment(R.layout.f_lesson_tooltip) {

    private val binding by viewBinding(FLessonTooltipBinding::bind)

    override fun getTheme() = R.style.DialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDarkEdgeToEdge()
        with(binding) {
            // Uses dismiss() rather than finishFragmentChain, so only this dialog closes.
            gotItButton.setThrottledClickListener { dismiss() }
        }
    }
}
