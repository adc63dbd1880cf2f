/*
 * Shows or hides the retry snackbar from a nullable error. A null error hides it with an empty
 * message, and retry runs the error's action when one is present.
 */
package app.recipe.ui

import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import app.error.ErrorMessageWithAction
import app.base.UiText
import app.ui.extensions.resolve

fun RecipeFragment.observeErrorMessage(errorMessage: ErrorMessageWithAction?) {
    showRetrySnackbarWithMessage(
        show = errorMessage != null,
        message = UiText.Simple(errorMessage?.errorType?.resolve(requireContext()).orEmpty()),
        retryAction = {
            errorMessage?.run {
                action()
            }
        }
    )
}
