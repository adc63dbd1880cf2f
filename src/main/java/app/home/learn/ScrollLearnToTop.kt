/*
 * Scrolls the learn list back to its first item whenever a reported item range starts at position
 * 0.
 */
package app.home.learn

import app.ui2.ItemRange
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment

class ScrollLearnToTop(private val fragment: LearnFragment) : suspend (ItemRange) -> Unit {
    override suspend fun invoke(itemRange: ItemRange) {
        if (itemRange.positionStart == 0) fragment.binding.recyclerView.scrollToPosition(0)
    }
}
