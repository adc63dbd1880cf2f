package app.swap

import app.base.UiText

/**
 * What the swap group screen lists: nothing yet, no options, or a title with the options, which
 * are the group's courses or, from favorites, the whole swap list.
 */
sealed class SwapListState {

    object Loading : SwapListState()

    object Empty : SwapListState()

    class Loaded<T>(val title: UiText, val groups: List<T>) : SwapListState()
}
