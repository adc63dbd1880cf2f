/*
 * Shows a long snackbar anchored at bottomAnchorId(), and does nothing when the fragment has no
 * view.
 */
package app.recipe.ui

import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import app.ui2.showLongSnackbar
import app.base.UiText

fun RecipeFragment.observeSnackbar(message: UiText) {
    view?.showLongSnackbar(message, bottomAnchorId(), -1)
}
