/*
 * Shows a snackbar for the given count, anchored to the fragment's bottom button container.
 */
package app.recipe.ui

import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment
import app.ui2.showSnackbarMessage

fun CookingModeFragment.observeCount(count: Int) {
    requireView().showSnackbarMessage(count, anchorViewId = R.id.bottom_button_container)
}
