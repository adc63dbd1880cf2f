/*
 * Wraps a LazyListState and a FlingBehavior for a wheel picker. From the list's scroll position
 * and layout it derives whether the list is at its start, whether the last item is visible, and
 * which visible item lies closest to the centre of the viewport.
 */
package quiz.choice

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

class WheelPickerState constructor(
    val lazyListState: LazyListState,
    val flingBehavior: FlingBehavior
) {
    val isAtStart: State<Boolean> = derivedStateOf { lazyListState.firstVisibleItemIndex == 0 && lazyListState.firstVisibleItemScrollOffset == 0 }

    val isAtEnd: State<Boolean> = derivedStateOf {
        val layoutInfo = lazyListState.layoutInfo
        val lastVisibleElement = layoutInfo.visibleItemsInfo.lastOrNull()

        // When no item is visible, lastOrNull gives null, and null never equals an Int, so isAtEnd
        // is false even for an empty list.
        lastVisibleElement?.index == layoutInfo.totalItemsCount - 1
    }

    val centerItemIndex: State<Int> = derivedStateOf {
        val layoutInfo = lazyListState.layoutInfo
        // Example: a viewport from 0 to 300 has its centre at 150, and an item at offset 100 with
        // size 80 has its centre at 140, a distance of 10. When no items are visible, the result
        // falls back to firstVisibleItemIndex.
        layoutInfo.visibleItemsInfo
            .minByOrNull { item ->
                Math.abs((item.offset + item.size / 2) - (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2)
            }
            ?.index ?: lazyListState.firstVisibleItemIndex
    }
}
