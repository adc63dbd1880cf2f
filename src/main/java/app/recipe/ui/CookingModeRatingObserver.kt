/*
 * Selects the first rating step indicators and deselects the rest, so rating 3 selects indices 0
 * to 2.
 */
package app.recipe.ui

import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment

fun CookingModeFragment.observeUserRating(rating: Int) {
    stepIndicators.forEachIndexed { index, imageView ->
        imageView.isSelected = when {
            index <= rating - 1 -> true
            else -> false
        }
    }
}
