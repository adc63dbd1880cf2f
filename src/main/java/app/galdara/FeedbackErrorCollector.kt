/*
 * Handles feedback-submission errors for the lesson feedback dialog. When the value is true, the
 * dialog is popped off the back stack and a long generic error snackbar is shown on the activity.
 * When it is false, the dialog stays open and a feedback-specific snackbar is shown over its
 * window and kept in dialog.snackbar.
 */
package app.galdara

import com.veltelio.uniwell.R

import androidx.navigation.fragment.findNavController
import app.base.UiText
import app.ui2.showLongSnackbar
import app.ui2.showSnackbarMessage
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFeedbackDialog

class FeedbackErrorCollector(private val dialog: GaldaRaFeedbackDialog) {

    suspend fun emit(value: Boolean) {
        if (value) {
            dialog.findNavController().popBackStack()
            dialog.requireActivity().showLongSnackbar(UiText.Resource(R.string.error_message))
        } else dialog.snackbar = dialog.dialog?.window?.decorView?.showSnackbarMessage(R.string.feedback_error_message)
    }
}
