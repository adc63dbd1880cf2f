package swapstate

import app.model2.SwapQuariRix

/**
 * One section of the dish swap list: a title over its courses.
 */
sealed class SwapDishSection {
    abstract val title: String
    abstract val courses: List<SwapQuariRix>

    class Favorites(
        override val title: String,
        override val courses: List<SwapQuariRix>,
        val hasSeeAll: Boolean,
    ) : SwapDishSection()

    class Group(
        val id: String,
        override val title: String,
        override val courses: List<SwapQuariRix>,
        val hasSeeAll: Boolean,
    ) : SwapDishSection()

    class AllSwaps(
        override val title: String,
        override val courses: List<SwapQuariRix>,
    ) : SwapDishSection()
}
