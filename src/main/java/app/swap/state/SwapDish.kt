/*
 * Load states for swap options: loading, refreshing, empty, failed, search suggestions, or loaded
 * with two header groups and a group list.
 */
package app.swap.state

internal sealed class SwapDish {

    object Loading : SwapDish()

    object Refreshing : SwapDish()

    class Loaded(
        val favoriteGroup: SwapGroupItem.HeaderGroup,
        val allSwapsGroup: SwapGroupItem.HeaderGroup,
        val groupsList: ArrayList<SwapGroupItem>,
    ) : SwapDish()

    object Empty : SwapDish()

    object Failed : SwapDish()

    object SearchSuggestions : SwapDish()
}
