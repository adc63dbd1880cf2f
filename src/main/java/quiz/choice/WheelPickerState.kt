package quiz.choice

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

class WheelPickerState constructor(
    val lazyListState: LazyListState,
    val flingBehavior: FlingBehavior
) {
    /**
     * True only when the first item is index 0 and its scroll offset is zero.
     */
    val isAtStart: State = derivedStateOf { lazyListState.l == 0 && lazyListState.m == 0 }

    val isAtEnd: State = derivedStateOf {
        val layoutInfo = lazyListState.g_2()
        val lastVisibleElement = layoutInfo.b.lastOrNull()

        // An empty visible list gives null here, so isAtEnd is false.
        lastVisibleElement?.e == layoutInfo.e - layoutInfo.B_2
    }

    val centerItemIndex: State = derivedStateOf {
        val layoutInfo = lazyListState.g_2()
        layoutInfo.b
            .minBy { item ->
                Math.abs((item.a + item.b / 2) - (layoutInfo.B_2 + layoutInfo.e) / 2)
            }
            .b
    }
}
