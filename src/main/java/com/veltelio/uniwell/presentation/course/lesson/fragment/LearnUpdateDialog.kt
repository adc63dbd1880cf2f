/*
 * Dialog that either sends the user to this app's own store listing or lets them close it. Back
 * press, the close button and the update button all end in finishFragmentChain instead of a plain
 * dismiss. The close button's top margin follows the window's top inset.
 */
package com.veltelio.uniwell.presentation.course.lesson.fragment

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import com.veltelio.uniwell.R
import databinding.DLessonUnsupportableContentBinding
import app.dialog.BaseDialogFragment
import app.dialog.viewBinding
import app.ui.extensions.applyDarkEdgeToEdge
import app.ui.util2.setThrottledClickListener

class LearnUpdateDialog : BaseDialogFragment(R.layout.d_lesson_unsupportable_content) {

    private val binding by viewBinding(DLessonUnsupportableContentBinding::bind)

    /**
     * Moves the close button down by the top inset so it sits below the top system bar when the
     * layout is drawn edge to edge.
     */
    override fun onInsetsApplied(insets: Insets) {
        binding.closeButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.top
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.DialogTheme).also {
            // This callback is enabled from the start and replaces the dialog's default back
            // handling, which would only cancel the dialog.
            it.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishFragmentChain(this@LearnUpdateDialog)
                }
            })
        }
    }

    /**
     * Returns the same style that onCreateDialog passes to AppCompatDialog.
     */
    override fun getTheme() = R.style.DialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The edge-to-edge call is skipped when there is no dialog or the dialog has no window.
        if (dialog?.window != null) {
            applyDarkEdgeToEdge()
        }
        with(binding) {
            closeButton.setThrottledClickListener { finishFragmentChain(this@LearnUpdateDialog) }
            updateButton.setThrottledClickListener(::onUpdateNavigationClicked)
        }
    }

    private fun onUpdateNavigationClicked(v: View) {
        // Builds a market: URI from this app's package name, so the store opens on this app's
        // listing. The fragment chain is finished only after the activity has been started.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
        finishFragmentChain(this@LearnUpdateDialog)
    }
}
