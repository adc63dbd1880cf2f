package app.fasting.onboarding

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * Position of a carousel of [itemsCount] screens; the current index is observable state.
 */
class CarouselState(val itemsCount: Int, currentIndex: Int) {
    val currentIndexState: MutableIntState = mutableIntStateOf(currentIndex)

    /** Callbacks registered while a slide's effect is in the composition, removed when it leaves. */
    val onEndCallbacks: MutableList<() -> Any?> = mutableListOf()
}
