/*
 * Models the timer display as text content plus a Float progress value.
 */
package fasting

import app.base.UiText

data class FastingTimerState(
    val textContent: TimerBlockContent,
    val progressPercentage: Float
) {
    /**
     * The content is either one title, or a main block whose additional block may be null.
     */
    sealed interface TimerBlockContent {
        data class SimpleTitle(val title: UiText.Resource) : TimerBlockContent
        data class MainAndAdditional(
            val main: Block,
            val additional: Block?
        ) : TimerBlockContent
    }

    data class Block(
        val title: UiText.Resource,
        val timer: UiText.Resource
    )
}
