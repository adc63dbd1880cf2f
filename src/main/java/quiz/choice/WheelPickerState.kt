package quiz.choice

import F0.D_2
import F0.e1_2
import g0.F0_2
import m0.G_2

class WheelPickerState constructor(
    val lazyListState: G_2,
    val flingBehavior: F0_2
) {
    /**
     * True only when the first item is index 0 and its scroll offset is zero.
     */
    val isAtStart: D_2 = e1_2.e { lazyListState.l == 0 && lazyListState.m == 0 }

    val isAtEnd: D_2 = e1_2.e {
        val layoutInfo = lazyListState.g_2()
        val lastVisibleElement = layoutInfo.b.lastOrNull()

        // An empty visible list gives null here, so isAtEnd is false.
        lastVisibleElement?.e == layoutInfo.e - layoutInfo.B_2
    }

    val centerItemIndex: D_2 = e1_2.e {
        val layoutInfo = lazyListState.g_2()
        layoutInfo.b
            .minBy { item ->
                Math.abs((item.a + item.b / 2) - (layoutInfo.B_2 + layoutInfo.e) / 2)
            }
            .b
    }
}
