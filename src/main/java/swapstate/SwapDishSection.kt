/*
 * Gives every section a title and a course list through abstract members, so list code can read
 * these from any subtype. Only Favorites and Group add a See All flag, and only Group adds an id.
 */
package swapstate

import app.base.UiText
import app.model2.SwapQuariRix

/**
 * One section of the dish swap list: a title over its courses.
 */
sealed class SwapDishSection {
    abstract val title: UiText
    abstract val courses: List<SwapQuariRix>

    class Favorites(
        override val title: UiText,
        override val courses: List<SwapQuariRix>,
        val hasSeeAll: Boolean,
    ) : SwapDishSection()

    class Group(
        val id: String,
        override val title: UiText,
        override val courses: List<SwapQuariRix>,
        val hasSeeAll: Boolean,
    ) : SwapDishSection()

    class AllSwaps(
        override val title: UiText,
        override val courses: List<SwapQuariRix>,
    ) : SwapDishSection()
}
