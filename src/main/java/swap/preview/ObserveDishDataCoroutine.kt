/*
 * Shows the given dish details in the preview and matches the favorites button, label and
 * animation to the course's favorite state, leaving a running animation alone so it can finish.
 */
package swap.preview

import app.meal.QuariRixDetails
import app.ui.util2.setThrottledClickListener
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.swap.dialog.SwapDishPreviewFragment

/** Shows the dish data and the favorite state of the meal course. */
internal fun SwapDishPreviewFragment.observeDishData(quariRix: QuariRixDetails?) {
	// A null value returns early, so the previously shown data and click listener stay in place.
	if (quariRix == null) return
	controller.setData(quariRix)
	binding.favoritesButtonView.setThrottledClickListener { viewModel.onFavoriteClicked(quariRix) }
	if (quariRix.isFavorite) {
		binding.favoritesTextView.text = getString(R.string.recipe_favorite_saved)
		// keep a running animation untouched
		if (!binding.favoritesAnimationView.isAnimating) {
			binding.favoritesAnimationView.progress = 1.0f
		}
	} else {
		binding.favoritesTextView.text = getString(R.string.recipe_favorite_add)
		if (!binding.favoritesAnimationView.isAnimating) {
			binding.favoritesAnimationView.progress = 0.0f
		}
	}
}
