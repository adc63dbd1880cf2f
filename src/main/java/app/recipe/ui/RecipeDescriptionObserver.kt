package app.recipe.ui

import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import app.error.ErrorMessageWithAction
import messages.showRetrySnackbarWithMessage
import app.base.UiText
import utils.resolve

/**
 * A null message hides the snackbar; otherwise it shows the resolved error text.
 */
fun RecipeFragment.observeErrorMessage(errorMessage: ErrorMessageWithAction?) {
    showRetrySnackbarWithMessage(
        isVisible = errorMessage != null,
        message = UiText.Simple(errorMessage?.errorType?.resolve(requireContext()).orEmpty()),
        onRetryClick = {
            errorMessage?.run {
                action()
            }
        }
    )
}
