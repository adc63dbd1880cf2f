/*
 * Resolves the error type to text with the dialog's context and shows it in a long snackbar on the
 * dialog's host activity.
 */
package fasting.onboard

import app.base.UiText
import app.error.ErrorMessage
import app.ui.extensions.resolve
import app.ui2.showLongSnackbar
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog

class ShowMessageCoroutine(private val result: ErrorMessage, private val dialog: FastingOnboardDialog) {

    fun run() {
        dialog.requireActivity().showLongSnackbar(UiText.Simple(result.errorType.resolve(dialog.requireContext())))
    }
}
