package swap.preview

import app.base.UiText
import app.ui2.showLongSnackbar
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.swap.dialog.SwapDishPreviewFragment

/** Shows the error message in a snackbar on the dialog window. */
internal fun SwapDishPreviewFragment.errorMessage(message: String) {
	// The message is passed as the format argument of the string resource.
	val uiText = UiText.Resource(R.string.swap_dish_preview_error, listOf(message))
	// Does nothing when the dialog or its window is absent.
	dialog?.window?.decorView?.showLongSnackbar(uiText, R.id.recipe_snackbar_anchor, -1)
}
