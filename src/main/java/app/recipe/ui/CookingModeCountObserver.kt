package app.recipe.ui

import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment
import extensions.showSnackbarRes

/**
 * Count is used as a string resource id, anchored above the bottom buttons.
 */
fun CookingModeFragment.observeCount(count: Int) {
    requireView().showSnackbarRes(count, anchorView = R.id.bottom_button_container)
}
