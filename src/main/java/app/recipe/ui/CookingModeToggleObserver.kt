package app.recipe.ui

import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment

/**
 * Selection is the inverse of showLeftStep, and the label switches to match.
 */
fun CookingModeFragment.observeTextToggleState(showLeftStep: Boolean) {
    binding.toggleView.apply {
        isSelected = !showLeftStep
        text = when {
            showLeftStep -> getString(2132018151)
            else -> getString(2132018150)
        }
    }
}
