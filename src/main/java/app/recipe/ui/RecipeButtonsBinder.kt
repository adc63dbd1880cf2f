/*
 * Applies a PanelState to the recipe screen's controls. Collapsed hides the swap panel, resets the
 * list's bottom margin and shows the bottom buttons. Expanded only hides the bottom buttons and
 * leaves the panel as it was. Hidden and tracked both show the swap panel, choose which panel
 * buttons appear and hide the bottom buttons.
 */
package app.recipe.ui

import com.veltelio.uniwell.R

import android.content.res.Resources
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.recipe.model.PanelState
import app.recipe.model.PanelState.CollapsedPanel
import app.recipe.model.PanelState.ExpandedPanel
import app.recipe.model.PanelState.HiddenPanel
import app.recipe.model.PanelState.TrackedPanel
import app.ui.util2.runWhenLaidOut
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment

internal class RecipeButtonsBinder(private val fragment: RecipeFragment) {
    suspend operator fun invoke(state: PanelState) = with(fragment.binding) {
        when (state) {
            is CollapsedPanel -> {
                swapPanelView.isVisible = false
                // If resources is null, the margin stays null, so the current bottom margin is
                // kept while a layout pass is still requested.
                val resources: Resources? = root.context.resources
                val margin = resources?.getDimension(R.dimen.recipe_bottom_margin)?.toInt()
                val layoutParams = recyclerView.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    if (margin != null) {
                        // The margin value is already in pixels.
                        layoutParams.bottomMargin = margin
                    }
                    // The layout params are changed in place, so the list does not relayout until
                    // it is asked to.
                    recyclerView.requestLayout()
                }
                fragment.setBottomButtonsVisible(true)
            }
            is ExpandedPanel -> fragment.setBottomButtonsVisible(false)
            is HiddenPanel -> {
                trackButton.isVisible = false
                swapButton.isVisible = false
                addButton.isVisible = true
                favoritesButtonView.isVisible = true
                swapPanelView.isVisible = true
                // prepareWeek waits until favoritesButtonView has been laid out, after the
                // visibility changes above take effect.
                favoritesButtonView.runWhenLaidOut { fragment.prepareWeek() }
                fragment.setBottomButtonsVisible(false)
            }
            is TrackedPanel -> {
                addButton.isVisible = false
                swapPanelView.isVisible = true
                // In the tracked state each panel button follows its flag in controlsSettings, and
                // the add button is always hidden.
                with(state.controlsSettings) {
                    favoritesButtonView.isVisible = favoritesEnabled
                    trackButton.isVisible = trackEnabled
                    swapButton.isVisible = swapEnabled
                }
                favoritesButtonView.runWhenLaidOut { fragment.prepareWeek() }
                fragment.setBottomButtonsVisible(false)
            }
        }
    }
}
