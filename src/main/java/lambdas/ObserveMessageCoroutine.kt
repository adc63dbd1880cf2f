/*
 * Shows an error as a snackbar on the goal-choosing fragment. The error type is resolved to text
 * with requireContext, which throws if the fragment is not attached.
 */
package lambdas

import app.base.UiText
import app.error.ErrorMessage
import app.ui.extensions.resolve
import com.veltelio.uniwell.presentation.trackers.fragments.goal.ChooseGoalFragment

internal class ObserveMessageCoroutine(
    private val info: ErrorMessage,
    private val fragment: ChooseGoalFragment,
) {

    suspend operator fun invoke() {
        val messageText = info.errorType.resolve(fragment.requireContext())
        with(fragment) {
            showSnackbarMessage(UiText.Simple(messageText))
        }
    }
}
