/*
 * Shows each UiText emitted to it as a snackbar on the recipe edit screen, differing from the
 * alert collector only in calling showLongSnackbar.
 */
package app.recipe.ui

import app.base.UiText
import app.ui2.showLongSnackbar
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment
import kotlinx.coroutines.flow.FlowCollector

internal class RecipeEditSnackbarCollector(
  private val fragment: RecipeEditFragment
) : FlowCollector<UiText> {
  /**
   * Messages are dropped while the fragment's view is null.
   */
  override suspend fun emit(value: UiText) {
    // 2131363379 is a view id of the recipe edit screen.
    fragment.view?.showLongSnackbar(value, R.id.recipe_snackbar_anchor, -1)
  }
}
