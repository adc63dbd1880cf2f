/*
 * Drives the weight history retry snackbar. A non-null error shows the action with its resolved
 * text, while null hides the action and uses empty text. Retry calls the view model's retry.
 */
package app.profile.nav

import app.base.UiText
import app.error.ErrorMessage
import app.ui.extensions.resolve
import app.dialog.BaseFragment
import profile.viewmodel.WeightHistoryViewModel

internal class WeightHistoryStateObserver(private val fragment: BaseFragment,
    private val navigator: WeightHistoryViewModel
) : suspend (ErrorMessage?) -> Unit {

    override suspend fun invoke(value: ErrorMessage?) {
        val showAction = value != null
        val message = UiText.Simple(
            value?.errorType?.resolve(fragment.requireContext()) ?: ""
        )
        fragment.showRetrySnackbarWithMessage(showAction, message, navigator::retry)
    }
}
