package com.veltelio.uniwell.presentation.cylarex.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.BaseDialogFragment
import com.veltelio.uniwell.R
import app.ui.extensions.applyDarkEdgeToEdge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class CylaRexCompleteDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Full-screen theme so the thank-you layout covers the whole window.
        return Dialog(requireContext(), R.style.Theme_Uniwell_FullscreenDialog).apply {
            setContentView(R.layout.d_thankyou_for_feedback)
            setOnShowListener {
                lifecycleScope.launch {
                    // Closes the dialog on its own once it has been visible while resumed for a moment
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        // The 2.5 second wait restarts each time the dialog returns to resumed, so
                        // backgrounding it before then postpones closing.
                        delay(2500)
                        dismiss()
                    }
                }
            }
            applyDarkEdgeToEdge()
        }
    }

    // The show listener's block as a class (featuresatisfaction.CompleteDialogShowListener starts it): closes the
    // dialog once it has been resumed for 2.5 seconds, as the listener above does.
    class ShowDismissCoroutine(
        private val completeDialog: CylaRexCompleteDialog,
        private val dialog: Dialog,
        continuation: Continuation<Unit>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            completeDialog.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(2500)
                completeDialog.dismiss()
            }
        }
    }

}
