package app.recipe.ui

import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment
import extensions.showLongSnackbarRes

fun CookingModeFragment.observeSnackbar(message: Int) {
    // Unlike the recipe snackbar, this requires a live view and throws otherwise.
    requireView().showLongSnackbarRes(message, anchorView = 2131361891)
}
