package swapstate

import app.model2.SwapQuariRix

/**
 * State of one swap group's screen: Loading builds nothing, Empty shows the placeholder.
 */
sealed class SwapGroup {
    object Loading : SwapGroup()

    object Empty : SwapGroup()

    class Loaded(val courses: List<SwapQuariRix>) : SwapGroup()
}
