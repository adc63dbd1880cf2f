/*
 * Shows an ErrorMessage as a snackbar on the recipe fragment. The error type is resolved to text
 * with the fragment's context, and the snackbar is anchored at bottomAnchorId.
 */
package app.recipe.ui

import app.base.UiText
import app.error.ErrorMessage
import app.ui.extensions.resolve
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment

class RecipeMessageHandler(private val fragment: RecipeFragment) {

    fun handle(message: ErrorMessage) {
        // requireContext throws if the fragment is not attached, so this must run while it is
        // attached.
        fragment.showSnackbarMessage(
            UiText.Simple(message.errorType.resolve(fragment.requireContext())),
            anchorView = fragment.bottomAnchorId()
        )
    }
}
