/*
 * Starts the completion dialog's show/dismiss coroutine once the dialog is shown, passing it the
 * dialog given in the constructor.
 */
package featuresatisfaction

import android.app.Dialog
import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.veltelio.uniwell.presentation.cylarex.fragment.CylaRexCompleteDialog
import com.veltelio.uniwell.presentation.cylarex.fragment.CylaRexCompleteDialog.ShowDismissCoroutine
import kotlinx.coroutines.launch

class CompleteDialogShowListener(
    private val completeDialog : CylaRexCompleteDialog,
    private val dialog : Dialog
) : DialogInterface.OnShowListener{
    /**
     * The DialogInterface argument is ignored, and the coroutine works on the constructor's
     * dialog. Because it runs in lifecycleScope, it is cancelled when the fragment's lifecycle is
     * destroyed.
     */
    override fun onShow(di: DialogInterface) {
       // Runs the dialog's coroutine in the dialog fragment's own lifecycle scope
       completeDialog.lifecycleScope.launch(block = ShowDismissCoroutine(completeDialog, dialog, null))
    }
}
