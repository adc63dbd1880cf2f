package app.ui.extensions

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

@Composable
fun LazyListState.OnLoadMore(buffer: Int, onLoadMore: () -> Unit) {
    // A negative buffer would move the threshold past the last index, so loading could never fire.
    require(buffer >= 0) { "buffer cannot be negative, but was $buffer" }

    val shouldLoadMore = remember {
        // derivedStateOf only changes when the boolean flips, so scrolling inside the window does
        // not recompute downstream work.
        derivedStateOf {
            // Get last visible item
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()

            // Load more when nothing is visible or the last visible item is within [buffer] items of the end
            return@derivedStateOf (
                    lastVisibleItem == null ||
                            lastVisibleItem.index >= layoutInfo.totalItemsCount - 1 - buffer)
        }
    }

    LaunchedEffect(Unit) {
       // snapshotFlow emits only distinct values, so onLoadMore runs once per false-to-true
       // transition, plus once at start if already true.
       snapshotFlow { shouldLoadMore.value }
            .collect {
                // if should load more, then invoke loadMore
                if (it) onLoadMore()
            }
    }
}
