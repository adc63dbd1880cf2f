/*
 * Sets the track toggle's state and label. When showLeftStep is true, the toggle is unselected and
 * shows the tracked string; otherwise it is selected and shows the track string.
 */
package app.recipe.ui

import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment

fun CookingModeFragment.observeTextToggleState(showLeftStep: Boolean) {
    binding.toggleView.apply {
        isSelected = !showLeftStep
        text = when {
            showLeftStep -> getString(R.string.recipe_tracked)
            else -> getString(R.string.recipe_track)
        }
    }
}
