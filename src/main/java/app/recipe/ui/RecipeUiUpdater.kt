/*
 * Both receiver and msg are cast without checks, so a mismatch with id throws ClassCastException.
 * For id 0, only Content states change anything. The state is stored on the fragment, and then the
 * title, image, list data, label, track and swap buttons, favorites and optional scroll are set
 * from it. For any other id, msg is read as a number, and that many leading stars are selected.
 */
package app.recipe.ui

import android.view.View
import androidx.core.content.ContextCompat
import app.recipe.model.CourseDetailsState
import app.ui2.loadImage
import com.veltelio.uniwell.presentation.common.dialog.DraveBexBottomSheet
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment

/**
 * Id 0 renders a [CourseDetailsState] on a [RecipeFragment];
 * any other id marks the selected score on a [DraveBexBottomSheet].
 */
class RecipeUiUpdater(private val receiver: Any, private val id: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(msg: Any?) {
        when (id) {
            0 -> {
                // A state that is not Content passes through with no change to the fragment or
                // views.
                val state = msg as CourseDetailsState
                val fragment = receiver as RecipeFragment
                val binding = fragment.binding
                if (state is CourseDetailsState.Content) {
                    fragment.contentState = state
                    val recipe = state.recipe
                    binding.toolbar.title = recipe.title
                    // A null imageUrl is passed as an empty string.
                    binding.imageView.loadImage(
                        recipe.imageUrl ?: "",
                        placeholder = ContextCompat.getDrawable(fragment.requireContext(), 2131230913),
                        crossfade = true
                    )
                    fragment.recipeController.setData(state)
                    binding.myRecipeLabelView.visibility = if (recipe.isMyRecipe) View.VISIBLE else View.GONE
                    val swapOptions = state.swapOptions
                    // Without swapOptions, the track and swap buttons keep whatever state they
                    // already had.
                    if (swapOptions != null) {
                        val trackButton = binding.trackButton
                        val swapButton = binding.swapButton
                        // A tracked recipe disables the swap button and dims it to half alpha, but
                        // its visibility is not changed here.
                        if (recipe.isTracked) {
                            trackButton.text = fragment.getString(2132018151)
                            trackButton.isSelected = false
                            swapButton.isEnabled = false
                            swapButton.alpha = 0.5f
                        } else {
                            trackButton.text = fragment.getString(2132018150)
                            trackButton.isSelected = state.isTrackSelected
                            // If swap is not available, the swap button's visibility, enablement
                            // and alpha are left unchanged.
                            if (swapOptions.isSwapAvailable) {
                                swapButton.visibility = View.VISIBLE
                                swapButton.isEnabled = true
                                swapButton.alpha = 1.0f
                            }
                        }
                    }
                    val favoritesTextView = binding.favoritesTextView
                    val favoritesAnimationView = binding.favoritesAnimationView
                    if (recipe.isFavorite) {
                        favoritesTextView.text = fragment.getString(2132018011)
                        // Progress is forced to the end state only when no animation is running,
                        // so a favorite toggle animation in progress finishes on its own.
                        if (!favoritesAnimationView.isAnimating) {
                            favoritesAnimationView.progress = 1.0f
                        }
                    } else {
                        favoritesTextView.text = fragment.getString(2132018017)
                        if (!favoritesAnimationView.isAnimating) {
                            favoritesAnimationView.progress = 0.0f
                        }
                    }
                    if (state.scrollToEnd) {
                        val listView = binding.listView
                        val adapter = listView.adapter
                        if (adapter != null) {
                            // The item count is read when the post runs; an empty adapter is not
                            // scrolled.
                            listView.post {
                                // For example, with 12 items the list scrolls to position 11.
                                val itemCount = adapter.itemCount
                                if (itemCount > 0) binding.listView.smoothScrollToPosition(itemCount - 1)
                            }
                        }
                    }
                }
            }

            else -> {
                // The number is truncated to Int. With score 3, indices 0, 1 and 2 are selected. A
                // score of 0 or less selects none, and a score above the star count selects all of
                // them.
                val score = (msg as Number).toInt()
                val sheet = receiver as DraveBexBottomSheet
                sheet.starViews.forEachIndexed { index, view ->
                    view.isSelected = index <= score - 1
                }
            }
        }
    }
}
