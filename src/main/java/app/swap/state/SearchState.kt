/*
 * Lists the states of a swap search: loading, unknown error, no internet connection, empty, recent
 * and popular suggestions, or a titled list of results.
 */
package app.swap.state

import app.base.UiText
import app.meal.SwapSearchItem

sealed class SearchState {

    object LoadingState : SearchState()

    object UnknownErrorState : SearchState()

    object NoInternetConnectionState : SearchState()

    object EmptySearchState : SearchState()

    class PopularRequestScreenState(
        val recentTitle: UiText.Resource,
        val popularTitle: UiText.Resource,
        val recentList: List<String>,
        val popularList: List<String>,
    ) : SearchState()

    class DefaultState(
        val title: UiText.Resource,
        val items: List<SwapSearchItem>,
    ) : SearchState()
}
