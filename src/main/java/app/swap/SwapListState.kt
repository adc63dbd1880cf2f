package app.swap

import app.base.UiText
import app.model2.SwapQuariRix

/**
 * What the swap group screen lists: nothing yet, no options, or a title with the options, which
 * are the group's courses or, from favorites, the whole swap list.
 */
sealed class SwapListState {

    object Loading : SwapListState()

    object Empty : SwapListState()

    class Loaded(val title: UiText, val groups: List<SwapQuariRix>) : SwapListState()
}
