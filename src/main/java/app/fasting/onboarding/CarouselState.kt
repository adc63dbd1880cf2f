package app.fasting.onboarding

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import app.rive.runtime.kotlin.core.RiveEvent
import app.splits.SplitQueryFunction

/**
 * Position of a carousel of [itemsCount] screens; the current index is observable state.
 */
class CarouselState(val itemsCount: Int, currentIndex: Int) {
    val currentIndexState: MutableIntState = mutableIntStateOf(currentIndex)

    /** Actions registered to run when the carousel reaches its end. */
    val onEndCallbacks: MutableList<() -> Any?> = mutableListOf()

    /** Run when the user goes back from the first screen. */
    val backListeners: MutableList<() -> Unit> = mutableListOf()

    /** Run when the user moves on from the last screen. */
    val finishListeners: MutableList<() -> Unit> = mutableListOf()

    /** Moves to the next screen; on the last one the finish and end actions run instead. */
    fun advance() {
        if (currentIndexState.intValue < itemsCount - 1) {
            currentIndexState.intValue += 1
        } else {
            finishListeners.toList().forEach { it() }
            onEndCallbacks.toList().forEach { it() }
        }
    }

    /** The slides' Rive animations fire "animationEnd" when the screen may move on. */
    fun onAnimationEvent(event: RiveEvent) {
        if (event.name == "animationEnd") advance()
    }

    companion object {
        /** Keeps the size and index across recreation; SplitQueryFunction's map branch restores it. */
        @Suppress("UNCHECKED_CAST")
        val Saver: Saver<CarouselState, Any> = mapSaver(
            save = { mapOf("itemsCount" to it.itemsCount, "currentIndex" to it.currentIndexState.intValue) },
            restore = SplitQueryFunction(2) as (Map<String, Any?>) -> CarouselState?,
        )
    }
}
