package com.veltelio.uniwell.presentation.cylarex

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.BaseDialogFragment
import com.veltelio.uniwell.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CylaRexCompleteDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_Uniwell_FullscreenDialog).apply {
            setContentView(R.layout.d_thankyou_for_feedback)
            setOnShowListener {
                // Closes the dialog on its own shortly after it is shown
                lifecycleScope.launch {
                    // The delay runs in the fragment's lifecycleScope, so if the fragment is
                    // destroyed within 2.5 s, this coroutine is cancelled and never calls
                    // dismiss().
                    // It runs only while resumed and starts again on return there, so dismiss()
                    // never runs after the state was saved.
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        delay(2500L)
                        dismiss()
                    }
                }
            }
        }

}
