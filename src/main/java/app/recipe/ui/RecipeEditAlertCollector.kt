/*
 * Shows each UiText emitted to it as a snackbar on the recipe edit screen.
 */
package app.recipe.ui

import app.base.UiText
import app.ui2.showSnackbar
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment
import kotlinx.coroutines.flow.FlowCollector

internal class RecipeEditAlertCollector(
  private val fragment: RecipeEditFragment
) : FlowCollector<UiText> {
  /**
   * When the fragment's view is null, the message is dropped without error.
   */
  override suspend fun emit(value: UiText) {
    // 2131363379 is a view id of the recipe edit screen.
    fragment.view?.showSnackbar(value, R.id.recipe_snackbar_anchor, -1)
  }
}
