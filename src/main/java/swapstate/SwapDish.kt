package swapstate

/**
 * State of the dish swap list: Idle builds nothing, Loaded holds the favorites, the swap groups
 * and the list of all swaps, in on-screen order.
 */
sealed class SwapDish {
    object Idle : SwapDish()

    object Loading : SwapDish()

    object Empty : SwapDish()

    object NoInternet : SwapDish()

    object UnknownError : SwapDish()

    class Loaded(
        val favoritesGroup: SwapDishSection.Favorites,
        val swapGroups: List<SwapDishSection.Group>,
        val allSwapsGroup: SwapDishSection.AllSwaps,
    ) : SwapDish()
}
