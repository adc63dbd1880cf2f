/*
 * Closes the rating dialog after a save attempt and then reports the result in a snackbar. Success
 * is shown through the activity, and failure is shown on the activity's content view.
 */
package app.presentation.rate

import android.view.View
import app.base.UiText
import app.ui2.showLongSnackbar
import app.ui2.showSnackbarMessage
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.course.rate.fragment.LessonRateDialog
import androidx.navigation.fragment.NavHostFragment

class SaveResultObserver(
    private val dialog: LessonRateDialog
) : suspend (Boolean) -> Unit {
     override suspend fun invoke(isSuccess: Boolean) {
        // The back stack is popped first for both results, before any message appears.
        NavHostFragment.findNavController(dialog).popBackStack()

        if (isSuccess) {
            dialog.requireActivity().showLongSnackbar(UiText.Resource(R.string.rating_save_success_msg))
        }
        else {
            // On failure the message is skipped if the dialog has no activity; the success branch
            // uses requireActivity, which throws when the dialog is detached.
            dialog.activity?.let { activity ->
                val contentView: View = activity.window.decorView.requireViewById<View>(android.R.id.content)
                contentView.showSnackbarMessage(R.string.rating_save_fail_msg)
            }
        }
    }
}
