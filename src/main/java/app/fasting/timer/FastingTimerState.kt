/*
 * Models the fasting timer as a closed set of states: empty, eating (active or exceeded) and
 * fasting (active or exceeded). Because the interfaces are sealed, a when-expression can cover
 * every case without an else branch.
 */
package app.fasting.timer

sealed interface FastingTimerState {
    data object Empty : FastingTimerState

    sealed interface EatingState : FastingTimerState

    data class ActiveEating(val secondsToFastingStart: Long) : EatingState

    data object ExceededEating : EatingState

    /**
     * Both fasting states expose the seconds since fasting began, so callers can read that value
     * without checking which state they have.
     */
    sealed interface FastingState : FastingTimerState {
        val secondsFromFastingStart: Long
    }

    data class ActiveFasting(
        override val secondsFromFastingStart: Long,
        val secondsToFastingEnd: Long,
        val percentageProgress: Float
    ) : FastingState

    data class ExceededFasting(
        override val secondsFromFastingStart: Long,
        val secondsAfterFastingEnd: Long
    ) : FastingState
}
