/*
 * Shows the given message as a long snackbar anchored to the cooking mode snackbar anchor view.
 */
package app.recipe.ui

import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment
import app.ui2.showLongSnackbarMessage

fun CookingModeFragment.observeSnackbar(message: Int) {
    requireView().showLongSnackbarMessage(message, anchorViewId = R.id.cooking_mode_snackbar_anchor)
}
