package app.fasting.onboarding

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * Position of a carousel of [itemsCount] screens; the current index is observable state.
 */
class CarouselState(val itemsCount: Int, currentIndex: Int) {
    val currentIndexState: MutableIntState = mutableIntStateOf(currentIndex)

    /** Actions registered to run when the carousel reaches its end. */
    val onEndCallbacks: MutableList<() -> Any?> = mutableListOf()
}
